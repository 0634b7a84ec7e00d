/*
 * Shows the device's manufacturer, API level, device name, model and product from
 * android.os.Build, and on a tap pops a dialog saying the device supports HDMI / MHL. The dialog
 * text is built only from Build.MANUFACTURER and Build.DEVICE. onCreate gives one AdsManager an
 * AdMob banner, a preloaded AdMob interstitial, a Facebook banner and a Facebook interstitial that
 * shows itself once loaded. startChecking shows the dialog and then asks for the AdMob
 * interstitial. onDestroy releases the Facebook ads, and back returns to ChoiceActivity.
 */
package cytavik.usb.mhl.hdmi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cytavik.usb.mhl.hdmi.ads.Admob;
import cytavik.usb.mhl.hdmi.ads.AdsManager;

public class CheckActivity extends AppCompatActivity {

    AdsManager adsManager;
    TextView txt_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        txt_info = findViewById(R.id.txt_info);

        // setContentView must run before these loads, because both banner calls find their
        // containers in the activity's content view and add to them.
        adsManager = new AdsManager(this);
        adsManager.loadAdmobBanner(Admob.getBanner());
        adsManager.loadAdmobInter(Admob.getInterstitial());
        adsManager.loadFacebookBanner(R.string.fb_banner_3);
        // Passing true makes the Facebook interstitial show itself from its load callback, with no
        // user action.
        adsManager.loadFacebookInter(R.string.fb_inter_2, true);

        txt_info.setText("MANUFACTURER: " + Build.MANUFACTURER +
                " \nAPI LEVEL: " + Build.VERSION.SDK +
                " \nDEVICE: " + Build.DEVICE +
                " \nMODEL: " + Build.MODEL +
                " \nPRODUCT: " + Build.PRODUCT);

    }

    @Override
    protected void onDestroy() {
        adsManager.destroyFacebookAds();
        super.onDestroy();
    }

    /**
     * The View parameter is the signature a layout's onClick attribute needs.
     */
    public void startChecking(View view) {

        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
        dlgAlert.setMessage("Your Device " + Build.MANUFACTURER + " "
                + Build.DEVICE + " is Supporting HDMI / MHL ");
        dlgAlert.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
        final AlertDialog dialog = dlgAlert.create();
        dialog.setTitle("Congratulations!");
        dialog.show();

        // The AdMob interstitial appears over the dialog only if it has finished loading by now;
        // otherwise showAdmobInter just logs.
        adsManager.showAdmobInter();

    }

    public void moreApps(View view) {
        Tools.moreApps(this);
    }

    @Override
    public void onBackPressed() {
        // Back opens ChoiceActivity and finishes this screen instead of popping the stack, so a
        // fresh ChoiceActivity is built each time.
        Intent intent = new Intent(getBaseContext(), ChoiceActivity.class);
        startActivity(intent);
        finish();
    }
}
