package com.facebook.ads.p.s.c;

import com.facebook.ads.p.q.a.HttpResponse;

public class FetchResult {
    public int statusCode;

    /**
     * Keeps only the status code; a null argument throws NullPointerException.
     */
    public FetchResult(HttpResponse fetch) {
        this.statusCode = fetch.statusCode;
    }
}
