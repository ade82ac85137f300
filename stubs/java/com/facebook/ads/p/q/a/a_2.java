// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.q.a;

public class a_2 {
    public i_2 a(String url, j_2 token) {
        return null;
    }

    public i_2 b(String url, j_2 token) {
        return null;
    }
}
