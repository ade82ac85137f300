// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.s.c;

import android.content.Context;
import android.net.Uri;

public class UriOpener {
    public static void open(UriOpener opener, Context context, Uri uri, String clientToken) {
    }
}
