// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

import android.content.Context;
import android.net.Uri;

public class MediaViewVideo extends BaseVideoView {
    public MediaViewVideo(Context context) {
        super(context);
    }

    public MediaViewVideo getEventBus() {
        return this;
    }

    public void subscribe(Object... listeners) {
    }

    public void setVideoUrls(String videoUrl, String fallbackUrl) {
    }

    public void a(boolean enabled) {
    }

    public void play(VideoStartReason reason) {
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

    public void setAdEventManager(com.facebook.ads.events.AdEventManager adEventManager) {
    }

    public void setListener(MediaViewVideoListener listener) {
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
