// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.o;

import android.graphics.Color;

public class NativeAdConfig extends com.facebook.ads.endcard.AdConfig {
    public int viewBackgroundColor = Color.WHITE;
}
