// Stand-in for the Audience Network SDK, which is not served here: only what the app calls, no network.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Empty body; the SDK initializes itself here.
     */
    public static void initialize(Context context) {
    }
}
