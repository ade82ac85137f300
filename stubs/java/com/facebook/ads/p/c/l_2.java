// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.c;

public class l_2 {
    public String A;
    public int C;
    public String D;
    public String E;
    public Object G;
    public String K;

    public String a() {
        return null;
    }

    public boolean b() {
        return true;
    }
}
