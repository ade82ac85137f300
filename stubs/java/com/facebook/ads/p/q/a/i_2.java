// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.q.a;

public class i_2 {
    public int a;
}
