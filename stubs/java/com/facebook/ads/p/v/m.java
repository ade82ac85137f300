// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

import android.content.Context;
import android.net.Uri;

public class m extends h$h {
    public m(Context context) {
        super(context);
    }

    public m getEventBus() {
        return this;
    }

    public void a(Object... listeners) {
    }

    public void a(String videoUrl, String fallbackUrl) {
    }

    public void a(boolean enabled) {
    }

    public void a(h$h$e reason) {
    }

    public void i() {
    }

    public void l() {
    }

    public void setEnableBackgroundVideo(boolean enabled) {
    }

    public void setVideoMPD(String mpd) {
    }

    public void setVideoURI(Uri uri) {
    }

    public void setVideoURI(String uri) {
    }

    public void setVideoCTA(String cta) {
    }

    public void setNativeAd(com.facebook.ads.NativeAd ad) {
    }

    public void setVideoProgressReportIntervalMs(int ms) {
    }

    public void setAdEventManager(com.facebook.ads.p.n.c_2 adEventManager) {
    }

    public void setListener(n listener) {
    }

    public void setVolume(float volume) {
    }

    public float getVolume() {
        return 0;
    }

    public int getCurrentPositionInMillis() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }
}
