// Stand-in for the Audience Network SDK, which is not served here: only what the app calls, no network.
// The ad's image is a solid placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class MediaView extends TextView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad media");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF616161);
    }
}
