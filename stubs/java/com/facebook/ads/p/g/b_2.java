// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.g;

public class b_2 {
    public int a;
    public String b;
    public String c;

    public String a() {
        return b + " " + c;
    }
}
