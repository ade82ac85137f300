// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.o;

public enum NativeAdHeight {
    HEIGHT_100(100), HEIGHT_120(120), HEIGHT_300(300), HEIGHT_400(400);

    public final int value;

    NativeAdHeight(int height) {
        value = height;
    }
}
