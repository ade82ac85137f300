// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.util.common;

import android.content.Context;

import java.util.Map;

public class SdkUtils {
    public static String toParamValue(Map<String, String> values) {
        return new org.json.JSONObject(values).toString();
    }

    public static void reportException(Context context, String type, int code, Exception e) {
    }
}
