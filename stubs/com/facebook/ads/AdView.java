// Stand-in for the Audience Network SDK, which is not served here: only what the app calls, no network.
// The banner is a solid placeholder that shows where it sits.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setText("Audience Network banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF1565C0);
    }

    /**
     * Only logs; the real SDK loads asynchronously.
     */
    public void loadAd() {
        Log.d("AudienceNetwork", "AdView " + placementId + (TextUtils.isEmpty(placementId) ? " failed to load" : " loaded"));
    }

    public void destroy() {
        Log.d("AudienceNetwork", "AdView " + placementId + " destroyed");
    }
}
