/*
 * The static initializer runs once, on first use, loading AsyncTask and creating a main-looper
 * Handler; load failures are swallowed.
 */
package com.facebook.ads.p;

import android.os.Handler;
import android.os.Looper;

public class a_2 implements com.facebook.ads.p.p.a_2 {

    static {
        try {
            // Loads the AsyncTask class early
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignored) {
        }
        new Handler(Looper.getMainLooper());
    }
}
