// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.q.a;

public class HttpClient {
    public HttpResponse get(String url, HttpParams token) {
        return null;
    }

    public HttpResponse post(String url, HttpParams token) {
        return null;
    }
}
