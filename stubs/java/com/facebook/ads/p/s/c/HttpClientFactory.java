// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.s.c;

import android.content.Context;

public class HttpClientFactory {
    public static com.facebook.ads.p.q.a.HttpClient create(Context context) {
        return new com.facebook.ads.p.q.a.HttpClient();
    }
}
