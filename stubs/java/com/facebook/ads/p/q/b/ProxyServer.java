// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.q.b;

import android.content.Context;

public class ProxyServer {
    public boolean pinged;

    public ProxyServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
