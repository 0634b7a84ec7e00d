/*
 * Menu screen that opens the check or info screen 6 s after a tap, with ads around it. Two
 * AdsManager instances split the work: adsManager places the AdMob and Facebook banners, while
 * interAdsManager preloads an AdMob interstitial plus a Facebook interstitial, which it shows when
 * the AdMob one is clicked, closed or fails to load. Only info() asks for the AdMob interstitial;
 * check() shows none. Back opens MainActivity and finishes this screen.
 */
package cytavik.usb.mhl.hdmi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cytavik.usb.mhl.hdmi.ads.Admob;
import cytavik.usb.mhl.hdmi.ads.AdsManager;

public class ChoiceActivity extends AppCompatActivity {

    AdsManager adsManager, interAdsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);

        adsManager = new AdsManager(this);
        interAdsManager = new AdsManager(this);

        adsManager.loadAdmobBanner(Admob.getBanner());
        adsManager.loadFacebookBanner(R.string.fb_banner_2);
        // The Facebook interstitial loads silently here and waits for the AdMob listener to show
        // it.
        interAdsManager.loadAdmobInterThenFacebook(Admob.getInterstitial(), R.string.fb_inter_3);

    }

    @Override
    protected void onDestroy() {
        // Only the first manager is released here; interAdsManager keeps its interstitials.
        adsManager.destroyFacebookAds();
        super.onDestroy();
    }


    public void check(View view) {
        // A tap waits 6000 ms (6 s) before leaving; a start that fires once the screen has
        // finished, after another tap or back, does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                Intent intent = new Intent(ChoiceActivity.this, CheckActivity.class);
                startActivity(intent);
                finish();
            }
        }, 6000);
    }

    /**
     * Uses the same 6000 ms delay and finishing guard as check(); the AdMob interstitial is asked
     * for only after InfoActivity has been started and this screen finished, and appears only if
     * it has loaded.
     */
    public void info(View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                Intent intent = new Intent(ChoiceActivity.this, InfoActivity.class);
                startActivity(intent);
                finish();
                interAdsManager.showAdmobInter();

            }
        }, 6000);
    }

    @Override
    public void onBackPressed() {
        // Back always goes to a new MainActivity rather than to whatever screen came before.
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        startActivity(intent);
        finish();

    }


}
