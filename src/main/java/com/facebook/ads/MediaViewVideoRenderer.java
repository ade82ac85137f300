package com.facebook.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.p.v.h$i$b0;
import com.facebook.ads.p.v.h$i$h0;
import com.facebook.ads.p.v.h$i$n;
import com.facebook.ads.p.v.h$i$p;
import com.facebook.ads.p.v.h$i$t;
import com.facebook.ads.p.v.h$i$v;
import com.facebook.ads.p.v.h$i$x;

/**
 * Hosts a single player view mediaViewVideo and forwards its events to the overridable hooks c() through i().
 * All other children are refused by the addView overrides below.
 */
public abstract class MediaViewVideoRenderer extends FrameLayout {

    public NativeAd nativeAd;

    /**
     * Each listener passes one event type from mediaViewVideo's bus to a hook. The hooks are empty here, so by
     * default only m and r have an effect, by reporting to the current ad.
     */
    public final h$i$x l = new h$i$x() {
        @Override
        public void onEvent(com.facebook.ads.p.l.PlayerEvent event) {
            g();
        }
    };
    public final h$i$v m = new h$i$v() {
        @Override
        public void onEvent(com.facebook.ads.p.l.PlayerEvent event) {
            // Reads nativeAd once, so the null check and the call use the same ad even if nativeAd is
            // reassigned.
            NativeAdBase currentAd = nativeAd;
            if (currentAd != null) {
                currentAd.adApi.a(true, true);
            }
            f();
        }
    };
    public final h$i$t n = new h$i$t() {
        @Override
        public void onEvent(com.facebook.ads.p.l.PlayerEvent event) {
            e();
        }
    };
    public final h$i$b0 o = new h$i$b0() {
        @Override
        public void onEvent(com.facebook.ads.p.l.PlayerEvent event) {
            h();
        }
    };
    public final h$i$n p = new h$i$n() {
        @Override
        public void onEvent(com.facebook.ads.p.l.PlayerEvent event) {
            c();
        }
    };
    public final h$i$h0 q = new h$i$h0() {
        @Override
        public void onEvent(com.facebook.ads.p.l.PlayerEvent event) {
            i();
        }
    };
    public final h$i$p r = new h$i$p() {
        @Override
        public void onEvent(com.facebook.ads.p.l.PlayerEvent event) {
            // Same pattern as m, but reports false as the first argument before calling d().
            NativeAdBase currentAd = nativeAd;
            if (currentAd != null) {
                currentAd.adApi.a(false, true);
            }
            d();
        }
    };

    public final com.facebook.ads.p.v.MediaViewVideo mediaViewVideo;

    public MediaViewVideoRenderer(Context context) {
        super(context);

        // isBackgroundVideoEnabled() is called from this constructor, so a subclass override runs before the subclass's
        // own fields are initialized. It must not depend on them.
        mediaViewVideo = new com.facebook.ads.p.v.MediaViewVideo(context);
        mediaViewVideo.setEnableBackgroundVideo(isBackgroundVideoEnabled());
        ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mediaViewVideo.setLayoutParams(layoutParams);

        // bypasses the overridden addView() methods and actually adds the player to the view.
        // this is so that we don't permit arbitrary Views to be added to this view.
        super.addView(mediaViewVideo, -1, layoutParams);
        com.facebook.ads.p.s.a.f_2.a(mediaViewVideo, com.facebook.ads.p.s.a.f_2.INTERNAL_AD_MEDIA);
        // Registers all seven listeners on mediaViewVideo's bus, so the hooks fire only for events from this
        // player.
        mediaViewVideo.getEventBus().subscribe(l, m, n, o, p, q, r);
    }

    /**
     * Stops playback before clearing mediaViewVideo's sources. It then reports to the current ad and drops it.
     * This is safe to call with no ad set.
     */
    public void unsetNativeAd() {
        a(false);
        mediaViewVideo.setVideoUrls(null, null);
        mediaViewVideo.setVideoMPD(null);
        mediaViewVideo.setVideoURI((Uri) null);
        mediaViewVideo.setVideoCTA(null);
        mediaViewVideo.setNativeAd(null);
        NativeAdBase currentAd = nativeAd;
        if (currentAd != null) {
            currentAd.adApi.a(false, false);
        }
        nativeAd = null;
    }

    /**
     * ad must not be null, because ad.adApi is read straight away. nativeAd is set first so the listeners see
     * the new ad while mediaViewVideo is being reconfigured.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        com.facebook.ads.p.o.NativeAdApi model = ad.adApi;
        // Both URLs are null unless model.d() holds.
        String videoUrl = !model.d() ? null : model.adapter.videoUrl;
        String videoFallbackUrl = !model.d() ? null : model.adapter.videoFallbackUrl;
        mediaViewVideo.setVideoUrls(videoUrl, videoFallbackUrl);

        String videoMpd = null;
        // An MPD is passed only when d() holds and content.b() is true; otherwise it is null.
        if (model.d()) {
            com.facebook.ads.p.c.NativeAdapter content = model.adapter;
            if (content.b()) {
                videoMpd = content.videoMpd;
            }
        }
        mediaViewVideo.setVideoMPD(videoMpd);
        // ad.getVideoUrl() can return null, which is passed on to mediaViewVideo unchanged.
        mediaViewVideo.setVideoURI(ad.getVideoUrl());
        mediaViewVideo.setVideoProgressReportIntervalMs(model.adapter.videoProgressReportIntervalMs);
        mediaViewVideo.setVideoCTA(model.i());
        mediaViewVideo.setNativeAd(ad);

        VideoAutoplayBehavior.fromAutoplayMode(model.getAutoplayMode());
    }

    /**
     * Sets whether playback is enabled.
     *
     * @param enabled The enabled state
     */
    public final void a(boolean enabled) {
        mediaViewVideo.a(enabled);
    }

    @Override
    public void addView(View child) {
        // don't do anything - don't allow arbitrary Views to be added to this view
    }

    @Override
    public void addView(View child, int index) {
        // don't do anything - don't allow arbitrary Views to be added to this view
    }

    @Override
    public void addView(View child, int width, int height) {
        // don't do anything - don't allow arbitrary Views to be added to this view
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // don't do anything - don't allow arbitrary Views to be added to this view
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // don't do anything - don't allow arbitrary Views to be added to this view
    }

    public void b() {
        mediaViewVideo.i();
    }

    // Hooks that sub-classes can override

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    /**
     * Returns the current time of the video playhead, in milliseconds.
     */
    public final int getCurrentTimeMs() {
        // The position is truncated to int milliseconds.
        return mediaViewVideo.getCurrentPositionInMillis();
    }

    /**
     * Returns the duration (in milliseconds) of the video.
     */
    public final int getDuration() {
        return mediaViewVideo.getDuration();
    }

    public final View getVideoView() {
        return mediaViewVideo.getVideoView();
    }

    /**
     * Get the current volume of the video
     */
    public final float getVolume() {
        return mediaViewVideo.getVolume();
    }

    public void h() {
    }

    public void i() {
    }

    /**
     * Whether background video is enabled for the player.
     */
    public boolean isBackgroundVideoEnabled() {
        // Read only once, in the constructor. Changing the result later has no effect on mediaViewVideo.
        return false;
    }

    public final void setAdEventManager(com.facebook.ads.events.AdEventManager adEventManager) {
        mediaViewVideo.setAdEventManager(adEventManager);
    }

    public final void setListener(com.facebook.ads.p.v.MediaViewVideoListener listener) {
        mediaViewVideo.setListener(listener);
    }

    /**
     * Sets the volume of the video.
     *
     * @param volume The new volume
     */
    public final void setVolume(float volume) {
        mediaViewVideo.setVolume(volume);
    }
}
