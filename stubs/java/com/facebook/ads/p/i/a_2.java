// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.i;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public static Map<String, String> a() {
        return new HashMap<>();
    }
}
