// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.endcard;

import android.graphics.Color;
import android.graphics.Typeface;

public class AdConfig {
    public int textColor = Color.BLACK;
    public int backgroundColor = Color.WHITE;
    public int strokeColor = Color.GRAY;
    public Typeface typeface = Typeface.DEFAULT;

    public int getTitleTextSize() {
        return 16;
    }
}
