// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.g;

public class c_2 {
    public static b_2 b, c, e, f, g, h, i, j;
}
