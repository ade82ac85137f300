// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.u;

public class a_2 {
    public static boolean g;
}
