// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.f;

import android.content.Context;

public class b_2 {
    public static void a(Context context) {
    }
}
