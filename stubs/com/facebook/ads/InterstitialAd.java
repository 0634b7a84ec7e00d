// Stand-in for the Audience Network SDK, which is not served here: only what the app calls, no network.
// A load with a placement id succeeds; show() counts as displayed and then dismissed, once per load.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd() {
        loadAd(buildLoadAdConfig());
    }

    /**
     * Reports synchronously; the SDK reports later.
     */
    public void loadAd(LoadAdConfig config) {
        adListener = config.adListener;
        loaded = !TextUtils.isEmpty(placementId);
        Log.d("AudienceNetwork", "InterstitialAd " + placementId + (loaded ? " loaded" : " failed to load"));
        if (adListener == null) return;
        if (loaded) adListener.onAdLoaded(this);
        else adListener.onError(this, new AdError("No placement id"));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.d("AudienceNetwork", "InterstitialAd " + placementId + " shown");
        if (adListener == null) return;
        // Dismissed at once; the SDK waits until the user closes it.
        adListener.onInterstitialDisplayed(this);
        adListener.onInterstitialDismissed(this);
    }

    public void destroy() {
        loaded = false;
        Log.d("AudienceNetwork", "InterstitialAd " + placementId + " destroyed");
    }

    /** Builds itself: withAdListener sets the listener that the load reports to. */
    public static class LoadAdConfig {

        private InterstitialAdListener adListener;

        public LoadAdConfig withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
