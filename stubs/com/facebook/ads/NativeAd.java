// Stand-in for the Audience Network SDK, which is not served here: only what the app calls, no network.
// A load with a placement id succeeds with sample content; registered views report their clicks.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {

    private final String placementId;
    private NativeAdListener adListener;
    private List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        adListener = config.adListener;
        boolean loaded = !TextUtils.isEmpty(placementId);
        Log.d("AudienceNetwork", "NativeAd " + placementId + (loaded ? " loaded" : " failed to load"));
        // In this stub the listener is called at once, inside loadAd; the Audience Network SDK
        // loads over the network and reports later.
        if (loaded) adListener.onAdLoaded(this);
        else adListener.onError(this, new AdError("No placement id"));
    }

    /**
     * In this stub this and the getters below return fixed sample text, unlike the SDK, which
     * returns the loaded ad's content.
     */
    public String getAdvertiserName() {
        return "Sample advertiser";
    }

    public String getAdBodyText() {
        return "Sample ad for placement " + placementId;
    }

    public String getAdSocialContext() {
        return "Sample social context";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("AudienceNetwork", "NativeAd " + placementId + " clicked");
                    adListener.onAdClicked(NativeAd.this);
                }
            });
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) view.setOnClickListener(null);
        clickableViews = new ArrayList<>();
    }

    public void destroy() {
        unregisterView();
        Log.d("AudienceNetwork", "NativeAd " + placementId + " destroyed");
    }

    /** Builds itself: withAdListener sets the listener that the load reports to. */
    public static class LoadAdConfig {

        private NativeAdListener adListener;

        public LoadAdConfig withAdListener(NativeAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
