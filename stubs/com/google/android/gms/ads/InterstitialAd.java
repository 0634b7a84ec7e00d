// Stand-in for the AdMob SDK, which is not served here: only what the app calls, no network.
// A load with an ad unit id succeeds; show() counts as shown and then closed, once per load.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd {

    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = !TextUtils.isEmpty(adUnitId);
        Log.d("AdMob", "InterstitialAd " + adUnitId + (loaded ? " loaded" : " failed to load"));
        // Reported synchronously; the SDK reports loads asynchronously.
        if (!loaded && adListener != null) adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.d("AdMob", "InterstitialAd " + adUnitId + " shown");
        if (adListener != null) adListener.onAdClosed();
    }
}
