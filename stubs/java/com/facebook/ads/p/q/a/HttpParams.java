// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.q.a;

import java.util.HashMap;
import java.util.Map;

public class HttpParams {
    public final Map<String, String> values = new HashMap<>();
}
