/*
 * Each constant wraps one internal NativeAdHeight. fromHeight maps a height back to its constant
 * by comparing references, so only the two wrapped constants match.
 */
package com.facebook.ads;

public enum NativeAdViewType {
    HEIGHT_300(com.facebook.ads.p.o.NativeAdHeight.HEIGHT_300),
    HEIGHT_400(com.facebook.ads.p.o.NativeAdHeight.HEIGHT_400);

    /**
     * Set once in the constructor and never changed.
     */
    public final com.facebook.ads.p.o.NativeAdHeight height;

    NativeAdViewType(com.facebook.ads.p.o.NativeAdHeight apiHeight) {
        this.height = apiHeight;
    }

    /**
     * Reverses getHeight(). Any other height, including null, gives null, so callers must check the result.
     */
    public static NativeAdViewType fromHeight(com.facebook.ads.p.o.NativeAdHeight apiHeight) {
        if (apiHeight == com.facebook.ads.p.o.NativeAdHeight.HEIGHT_300) {
            return HEIGHT_300;
        } else if (apiHeight == com.facebook.ads.p.o.NativeAdHeight.HEIGHT_400) {
            return HEIGHT_400;
        }
        return null;
    }

    public com.facebook.ads.p.o.NativeAdHeight getHeight() {
        return this.height;
    }
}
