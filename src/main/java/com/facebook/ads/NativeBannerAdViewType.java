/*
 * Does the same two-way mapping as NativeAdViewType for the banner heights 100 and 120. Callers
 * read the wrapped height through the public final field, because no getter is declared.
 */
package com.facebook.ads;

public enum NativeBannerAdViewType {
    HEIGHT_100(com.facebook.ads.p.o.NativeAdHeight.HEIGHT_100),
    HEIGHT_120(com.facebook.ads.p.o.NativeAdHeight.HEIGHT_120);

    public final com.facebook.ads.p.o.NativeAdHeight height;

    NativeBannerAdViewType(com.facebook.ads.p.o.NativeAdHeight apiHeight) {
        this.height = apiHeight;
    }

    /**
     * Reverses height. Heights other than 100 and 120, and null, give null.
     */
    public static NativeBannerAdViewType fromHeight(com.facebook.ads.p.o.NativeAdHeight apiHeight) {
        if (apiHeight == com.facebook.ads.p.o.NativeAdHeight.HEIGHT_100) {
            return HEIGHT_100;
        } else if (apiHeight == com.facebook.ads.p.o.NativeAdHeight.HEIGHT_120) {
            return HEIGHT_120;
        }
        return null;
    }
}
