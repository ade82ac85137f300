package com.facebook.ads.p.f;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * Hands out proxy URLs from the shared proxy cache.
 */

public class ProxyUrlProvider {

    public final ProxyCache proxyCache;

    static {
        // The executors created here are never stored, so nothing in this class submits work to
        // them.
        Executors.newSingleThreadExecutor();
        Executors.newFixedThreadPool(5);
    }

    /**
     * Only the ProxyCache reference is kept; the other objects built here are discarded, and
     * b_2.a(context) runs before the shared cache is obtained.
     */
    public ProxyUrlProvider(Context context) {
        new Handler();
        b_2.a(context);
        this.proxyCache = ProxyCache.getInstance(context);
        new ArrayList<>();
    }

    /**
     * This function creates a proxy URL from original URL
     * @param originalUrl The original URL
     * @return a proxy URL; the original URL if the proxy server isn't pinged, or null if the server isn't available
     */
    public String getProxyUrl(String originalUrl) {
        return this.proxyCache.getProxyUrl(originalUrl);
    }
}
