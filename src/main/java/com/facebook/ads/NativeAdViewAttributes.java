package com.facebook.ads;

public class NativeAdViewAttributes {
    public com.facebook.ads.p.o.NativeAdConfig config;

    /**
     * The no-arg constructor always creates a fresh config, so config is never null here.
     */
    public NativeAdViewAttributes() {
        config = new com.facebook.ads.p.o.NativeAdConfig();
    }

    public NativeAdViewAttributes(com.facebook.ads.p.o.NativeAdConfig adConfig) {
        config = adConfig;
    }
}
