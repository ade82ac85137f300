/*
 * Reports whether the device screen is interactive, answering true whenever the state cannot be
 * read.
 */
package com.facebook.ads.p.s.d;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.facebook.ads.internal.util.common.SdkUtils;

public class ScreenState {
    public static boolean isInteractive(Context context) {
        // Without a context PowerManager is unreachable, so interactive is assumed.
        if (context == null) {
            Log.v("a", "Invalid context in screen interactive check, assuming interactive.");
            return true;
        }
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // isInteractive exists from API level 20; older devices fall back to isScreenOn.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? powerManager.isInteractive() : powerManager.isScreenOn();
        } catch (Exception e) {
            Log.e("a", "Exception in screen interactive check, assuming interactive.", e);
            // Failures are reported with code 1501 and still answer true.
            SdkUtils.reportException(context, "risky", 1501, e);
            return true;
        }
    }
}
