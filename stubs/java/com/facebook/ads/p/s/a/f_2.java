// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.s.a;

import android.view.View;

public enum f_2 {
    INTERNAL_AD_MEDIA;

    public static void a(View view, f_2 type) {
    }
}
