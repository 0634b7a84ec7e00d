// Stand-in for the AdMob SDK, which is not served here: only what the app calls, no network.
// The banner is a solid placeholder that shows where it sits.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setText("AdMob banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF2E7D32);
    }

    /**
     * Ignored; the SDK requires a size before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        Log.d("AdMob", "AdView " + adUnitId + (TextUtils.isEmpty(adUnitId) ? " failed to load" : " loaded"));
    }
}
