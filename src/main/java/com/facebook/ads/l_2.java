package com.facebook.ads;

public class l_2 {
    public com.facebook.ads.p.o.k_2 a;

    /**
     * The no-arg constructor always creates a fresh config, so a is never null here.
     */
    public l_2() {
        a = new com.facebook.ads.p.o.k_2();
    }

    public l_2(com.facebook.ads.p.o.k_2 adConfig) {
        a = adConfig;
    }
}
