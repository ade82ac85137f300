// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.q.a;

public class HttpResponse {
    public int statusCode;
}
