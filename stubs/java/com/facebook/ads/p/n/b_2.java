// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.n;

public class b_2 {
    public interface c_2 {
    }
}
