// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.o;

import android.graphics.Color;

public class k_2 extends com.facebook.ads.endcard.AdConfig {
    public int b = Color.WHITE;
}
