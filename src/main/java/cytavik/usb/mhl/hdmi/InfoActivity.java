/*
 * Info screen that carries only ads: one AdsManager places an AdMob banner and a Facebook banner,
 * and loads a Facebook native ad that fills native_ad_container once it arrives. onDestroy
 * releases the Facebook ads, and back opens ChoiceActivity and finishes this screen.
 */
package cytavik.usb.mhl.hdmi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

import cytavik.usb.mhl.hdmi.ads.Admob;
import cytavik.usb.mhl.hdmi.ads.AdsManager;

public class InfoActivity extends AppCompatActivity {

    AdsManager adsManager;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        adsManager = new AdsManager(this);
        adsManager.loadAdmobBanner(Admob.getBanner());
        adsManager.loadFacebookBanner(R.string.fb_banner_4);
        // Nothing is drawn here; the native ad view is built later, in the manager's onAdLoaded
        // callback.
        adsManager.loadFacebookNative(R.string.fb_native_2);

    }

    @Override
    protected void onDestroy() {
        adsManager.destroyFacebookAds();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getBaseContext(), ChoiceActivity.class);
        startActivity(intent);
        finish();

    }
}
