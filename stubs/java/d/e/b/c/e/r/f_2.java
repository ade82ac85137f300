// Plain stand-in for an obfuscated Google Play services internal logging helper (no public twin).
package d.e.b.c.e.r;

import android.util.Log;

import java.util.List;

public class f_2 {
    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void a(String name, int value, List list) {
    }
}
