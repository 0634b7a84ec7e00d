// Stand-in for the Audience Network SDK, which is not served here: only what the app calls, no network.
// The ad's options are a solid placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFEF6C00);
    }
}
