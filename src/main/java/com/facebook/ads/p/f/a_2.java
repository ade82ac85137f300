package com.facebook.ads.p.f;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * Hands out proxy URLs from the shared proxy cache.
 */

public class a_2 {

    public final c_2 a;

    static {
        // The executors created here are never stored, so nothing in this class submits work to
        // them.
        Executors.newSingleThreadExecutor();
        Executors.newFixedThreadPool(5);
    }

    /**
     * Only the c_2 reference is kept; the other objects built here are discarded, and
     * b_2.a(context) runs before the shared cache is obtained.
     */
    public a_2(Context context) {
        new Handler();
        b_2.a(context);
        this.a = c_2.a(context);
        new ArrayList<>();
    }

    /**
     * This function creates a proxy URL from original URL
     * @param originalUrl The original URL
     * @return a proxy URL; the original URL if the proxy server isn't pinged, or null if the server isn't available
     */
    public String a(String originalUrl) {
        return this.a.a(originalUrl);
    }
}
