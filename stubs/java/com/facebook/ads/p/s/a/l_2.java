// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.s.a;

import android.content.res.Resources;
import android.view.View;

public class l_2 {
    public static final float b = Resources.getSystem().getDisplayMetrics().density;

    public static void a(View view, int color) {
        view.setBackgroundColor(color);
    }
}
