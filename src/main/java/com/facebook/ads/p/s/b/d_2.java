/*
 * Holds a fixed source bitmap, a reassignable bitmap b, and a c_2 held as a_2, with one thread
 * pool shared by every instance.
 */
package com.facebook.ads.p.s.b;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d_2 {
    public static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Created once at class load with one thread per processor, so four cores give four threads.
     */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(THREAD_COUNT);
    public final a_2 c;
    public Bitmap b;
    public final Bitmap sourceBitmap;

    /**
     * The constructor sets only sourceBitmap; b stays null until assigned.
     */
    public d_2(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        this.c = new c_2();
    }

}
