// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.util.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtil {
    public static final DisplayMetrics DISPLAY_METRICS = Resources.getSystem().getDisplayMetrics();
    public static final float DENSITY = DISPLAY_METRICS.density;
}
