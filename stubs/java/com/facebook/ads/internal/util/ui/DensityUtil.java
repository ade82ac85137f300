// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.util.ui;

import android.content.res.Resources;
import android.view.View;

public class DensityUtil {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    public static void setLayerType(View view, int layerType) {
        view.setLayerType(layerType, null);
    }
}
