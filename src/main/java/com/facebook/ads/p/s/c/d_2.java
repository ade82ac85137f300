package com.facebook.ads.p.s.c;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import common.util.SdkUtils;

import com.facebook.ads.p.q.a.i_2;
import com.facebook.ads.p.q.a.j_2;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class d_2 extends AsyncTask {
    public static final String f = d_2.class.getSimpleName();
    /**
     * URLs in this set are never fetched; doInBackground returns null for them.
     */
    public static final Set<String> g = new HashSet();
    public Context a;
    public i_2 d;
    public Map<String, String> b_4;
    public Map<String, String> c;
    public a_2 e;

    public interface a_2 {
        void a(e_2 fetchResult);

        void b();
    }

    static {
        g.add("#");
        g.add("null");
    }

    public d_2(Context context, Map<String, String> queryParams, Map<String, String> postParams) {
        this.a = context;
        // Copies keep later changes to the caller's maps out of the request; null means no
        // parameters.
        this.b_4 = queryParams != null ? new HashMap(queryParams) : null;
        this.c = postParams != null ? new HashMap(postParams) : null;
    }

    public final String a(String url, String paramKey, String paramValue) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramKey) || TextUtils.isEmpty(paramValue)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + paramKey + "=" + URLEncoder.encode(paramValue);
    }

    /**
     * fetchResult is null when the URL was skipped or no attempt succeeded; the listener receives
     * it as is.
     */
    @Override
    public void onPostExecute(Object fetch_result_object) {
        e_2 fetchResult = (e_2) fetch_result_object;
        if (this.e != null) {
            this.e.a(fetchResult);
        }
    }

    /**
     * Runs instead of onPostExecute once the task is cancelled.
     */
    @Override
    public void onCancelled() {
        if (this.e != null) {
            this.e.b();
        }
    }

    @Override
    public Object doInBackground(Object[] url_result_object) {
        int i;
        // Only the first element is used, and the argument must be a String[].
        String url_str = ((String[]) url_result_object)[0];
        if (!TextUtils.isEmpty(url_str) && !g.contains(url_str)) {
            try {
                // A failure here is ignored so the request still goes out without this parameter.
                url_str = a(url_str, "analog", SdkUtils.toParamValue(com.facebook.ads.p.i.a_2.a()));
            } catch (Exception e) {
            }
            // HashMap order is unspecified, so these parameters may appear in any order.
            if (this.b_4 != null && !this.b_4.isEmpty()) {
                for (Map.Entry<String, String> stringStringEntry : this.b_4.entrySet()) {
                    url_str = a(url_str, stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
            // Up to two attempts; only an HTTP 200 response counts as success
            int i2 = 1;
            while (i2 <= 2) {
                i2++;
                com.facebook.ads.p.q.a.a_2 asyncUrlResponseHandler = c_2.a(this.a);
                try {
                    // Non-empty post parameters go through b with a token carrying them; otherwise
                    // a is called with no token.
                    if (this.c != null && this.c.size() != 0) {
                        j_2 httpUrlResponseToken = new j_2();
                        httpUrlResponseToken.l.putAll(this.c);
                        this.d = asyncUrlResponseHandler.b(url_str, httpUrlResponseToken);
                    } else {
                        this.d = asyncUrlResponseHandler.a(url_str, null);
                    }
                    // A null response counts as a failed attempt.
                    i = this.d != null && this.d.a == 200 ? 1 : 0;
                } catch (Exception e2) {
                    // The exception is logged and the loop moves to the next attempt if one
                    // remains.
                    Log.e(f, "Error opening url: " + url_str, e2);
                    i = 0;
                }
                if (i != 0) {
                    return new e_2(this.d);
                }
            }
        }
        // this.d keeps the last response even when null is returned.
        return null;
    }

}
