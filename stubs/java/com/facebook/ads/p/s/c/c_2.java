// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.s.c;

import android.content.Context;

public class c_2 {
    public static com.facebook.ads.p.q.a.a_2 a(Context context) {
        return new com.facebook.ads.p.q.a.a_2();
    }
}
