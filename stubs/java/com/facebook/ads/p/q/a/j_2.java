// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.q.a;

import java.util.HashMap;
import java.util.Map;

public class j_2 {
    public final Map<String, String> l = new HashMap<>();
}
