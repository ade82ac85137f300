// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.s.c;

import android.content.Context;
import android.net.Uri;

public class f_2 {
    public static void a(f_2 opener, Context context, Uri uri, String clientToken) {
    }
}
