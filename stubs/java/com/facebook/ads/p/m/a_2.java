// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.m;

import android.content.Context;

public class a_2 {
    public static a_2 e(Context context) {
        return new a_2();
    }

    public static boolean c(Context context) {
        return false;
    }

    public int a(String key, int defaultValue) {
        return defaultValue;
    }
}
