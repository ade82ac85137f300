// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.s.a;

import android.content.res.Resources;
import android.view.View;

public class ViewUtils {
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }
}
