// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.h;

import android.content.Context;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EventCache {
    public static final Set<String> eventIds = new HashSet<>();
    public static final Map<String, Integer> sentCounts = new HashMap<>();

    public static JSONArray a(Context context, int limit) {
        return new JSONArray();
    }
}
