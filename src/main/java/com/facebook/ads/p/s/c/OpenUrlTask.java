/*
 * Requests a URL in the background after appending an "analog" value and any query parameters,
 * then hands the outcome to an optional listener. doInBackground takes the URL as the first
 * execute argument and skips it if it is empty or ignored. It makes at most two attempts, using
 * POST when post parameters exist and GET otherwise. A 200 response becomes a FetchResult for
 * listener.a; a skip or two failures passes null to listener.a; cancellation calls listener.b.
 */
package com.facebook.ads.p.s.c;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.internal.util.common.SdkUtils;

import com.facebook.ads.p.q.a.HttpParams;
import com.facebook.ads.p.q.a.HttpResponse;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OpenUrlTask extends AsyncTask {
    public static final String TAG = OpenUrlTask.class.getSimpleName();
    /**
     * URL strings that doInBackground never requests; "#" and "null" are added when the class
     * loads.
     */
    public static final Set<String> IGNORED_URLS = new HashSet();
    public Context context;
    public HttpResponse response;
    public Map<String, String> queryParams;
    public Map<String, String> postParams;
    public Listener listener;

    public interface Listener {
        void a(FetchResult fetchResult);

        void b();
    }

    static {
        IGNORED_URLS.add("#");
        IGNORED_URLS.add("null");
    }

    public OpenUrlTask(Context context, Map<String, String> queryParams, Map<String, String> postParams) {
        this.context = context;
        // Copies the caller's maps, so later changes to them do not alter this request; null stays
        // null.
        this.queryParams = queryParams != null ? new HashMap(queryParams) : null;
        this.postParams = postParams != null ? new HashMap(postParams) : null;
    }

    public final String appendQueryParameter(String url, String paramKey, String paramValue) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramKey) || TextUtils.isEmpty(paramValue)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + paramKey + "=" + URLEncoder.encode(paramValue);
    }

    @Override
    public void onPostExecute(Object fetch_result_object) {
        // fetchResult is null when the URL was skipped or both attempts failed, so the listener
        // must accept null.
        FetchResult fetchResult = (FetchResult) fetch_result_object;
        if (this.listener != null) {
            this.listener.a(fetchResult);
        }
    }

    @Override
    public void onCancelled() {
        // AsyncTask calls this instead of onPostExecute once the task is cancelled.
        if (this.listener != null) {
            this.listener.b();
        }
    }

    @Override
    public Object doInBackground(Object[] url_result_object) {
        int i;
        String url_str = ((String[]) url_result_object)[0];
        if (!TextUtils.isEmpty(url_str) && !IGNORED_URLS.contains(url_str)) {
            try {
                // If computing the analog value throws, the URL is sent without it.
                url_str = appendQueryParameter(url_str, "analog", SdkUtils.toParamValue(com.facebook.ads.p.i.a_2.a()));
            } catch (Exception e) {
            }
            if (this.queryParams != null && !this.queryParams.isEmpty()) {
                for (Map.Entry<String, String> stringStringEntry : this.queryParams.entrySet()) {
                    url_str = appendQueryParameter(url_str, stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
            // Up to two attempts; only an HTTP 200 response counts as success
            int i2 = 1;
            while (i2 <= 2) {
                i2++;
                com.facebook.ads.p.q.a.HttpClient asyncUrlResponseHandler = HttpClientFactory.create(this.context);
                try {
                    // Non-empty post parameters go through post with a token carrying them; otherwise
                    // get is called with no token.
                    if (this.postParams != null && this.postParams.size() != 0) {
                        HttpParams httpUrlResponseToken = new HttpParams();
                        httpUrlResponseToken.values.putAll(this.postParams);
                        this.response = asyncUrlResponseHandler.post(url_str, httpUrlResponseToken);
                    } else {
                        this.response = asyncUrlResponseHandler.get(url_str, null);
                    }
                    // Any other status, such as 204 or 302, counts as failure and leads to the
                    // second attempt.
                    i = this.response != null && this.response.statusCode == HttpURLConnection.HTTP_OK ? 1 : 0;
                } catch (Exception e2) {
                    Log.e(TAG, "Error opening url: " + url_str, e2);
                    i = 0;
                }
                if (i != 0) {
                    return new FetchResult(this.response);
                }
            }
        }
        // this.response keeps the last response even when null is returned.
        return null;
    }

}
