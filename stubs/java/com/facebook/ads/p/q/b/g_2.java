// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.q.b;

import android.content.Context;

public class g_2 {
    public boolean h;

    public g_2(Context context) {
    }

    public String a(String url) {
        return url;
    }
}
