package com.facebook.ads;

public class NativeAdViewAttributes {
    public com.facebook.ads.p.o.k_2 config;

    /**
     * The no-arg constructor always creates a fresh config, so config is never null here.
     */
    public NativeAdViewAttributes() {
        config = new com.facebook.ads.p.o.k_2();
    }

    public NativeAdViewAttributes(com.facebook.ads.p.o.k_2 adConfig) {
        config = adConfig;
    }
}
