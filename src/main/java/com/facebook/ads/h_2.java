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
 * Hosts a single player view t and forwards its events to the overridable hooks c() through i().
 * All other children are refused by the addView overrides below.
 */
public abstract class h_2 extends FrameLayout {

    public i_2 s;

    /**
     * Each listener passes one event type from t's bus to a hook. The hooks are empty here, so by
     * default only m and r have an effect, by reporting to the current ad.
     */
    public final h$i$x l = new h$i$x() {
        @Override
        public void a(com.facebook.ads.p.l.c_2 event) {
            g();
        }
    };
    public final h$i$v m = new h$i$v() {
        @Override
        public void a(com.facebook.ads.p.l.c_2 event) {
            // Reads s once, so the null check and the call use the same ad even if s is
            // reassigned.
            j_2 currentAd = s;
            if (currentAd != null) {
                currentAd.a.a(true, true);
            }
            f();
        }
    };
    public final h$i$t n = new h$i$t() {
        @Override
        public void a(com.facebook.ads.p.l.c_2 event) {
            e();
        }
    };
    public final h$i$b0 o_2 = new h$i$b0() {
        @Override
        public void a(com.facebook.ads.p.l.c_2 event) {
            h();
        }
    };
    public final h$i$n p = new h$i$n() {
        @Override
        public void a(com.facebook.ads.p.l.c_2 event) {
            c();
        }
    };
    public final h$i$h0 q = new h$i$h0() {
        @Override
        public void a(com.facebook.ads.p.l.c_2 event) {
            i();
        }
    };
    public final h$i$p r = new h$i$p() {
        @Override
        public void a(com.facebook.ads.p.l.c_2 event) {
            // Same pattern as m, but reports false as the first argument before calling d().
            j_2 currentAd = s;
            if (currentAd != null) {
                currentAd.a.a(false, true);
            }
            d();
        }
    };

    public final com.facebook.ads.p.v.m t;

    public h_2(Context context) {
        super(context);

        // j() is called from this constructor, so a subclass override runs before the subclass's
        // own fields are initialized. It must not depend on them.
        t = new com.facebook.ads.p.v.m(context);
        t.setEnableBackgroundVideo(j());
        ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        t.setLayoutParams(layoutParams);

        // bypasses the overridden addView() methods and actually adds the player to the view.
        // this is so that we don't permit arbitrary Views to be added to this view.
        super.addView(t, -1, layoutParams);
        com.facebook.ads.p.s.a.f_2.a(t, com.facebook.ads.p.s.a.f_2.INTERNAL_AD_MEDIA);
        // Registers all seven listeners on t's bus, so the hooks fire only for events from this
        // player.
        t.getEventBus().a(l, m, n, o_2, p, q, r);
    }

    /**
     * Stops playback before clearing t's sources. It then reports to the current ad and drops it.
     * This is safe to call with no ad set.
     */
    public void a() {
        a(false);
        t.a(null, null);
        t.setVideoMPD(null);
        t.setVideoURI((Uri) null);
        t.setVideoCTA(null);
        t.setNativeAd(null);
        o autoplayMode = o.DEFAULT;
        j_2 currentAd = s;
        if (currentAd != null) {
            currentAd.a.a(false, false);
        }
        s = null;
    }

    /**
     * ad must not be null, because ad.a is read straight away. s is set first so the listeners see
     * the new ad while t is being reconfigured.
     */
    public void setNativeAd(i_2 ad) {
        s = ad;
        com.facebook.ads.p.o.h_2 model = ad.a;
        // Both URLs are null unless model.d() holds.
        String videoUrl = !model.d() ? null : ((com.facebook.ads.p.c.l_2) model.f).D;
        String videoFallbackUrl = !model.d() ? null : ((com.facebook.ads.p.c.l_2) model.f).K;
        t.a(videoUrl, videoFallbackUrl);

        String videoMpd = null;
        // An MPD is passed only when d() holds and content.b() is true; otherwise it is null.
        if (model.d()) {
            com.facebook.ads.p.c.l_2 content = (com.facebook.ads.p.c.l_2) model.f;
            if (content.b()) {
                videoMpd = content.A;
            }
        }
        t.setVideoMPD(videoMpd);
        // ad.b() can return null, which is passed on to t unchanged.
        t.setVideoURI(ad.b());
        t.setVideoProgressReportIntervalMs(((com.facebook.ads.p.c.l_2) model.f).C);
        t.setVideoCTA(model.i());
        t.setNativeAd(ad);

        o.a(model.a());
    }

    /**
     * Sets whether playback is enabled.
     *
     * @param enabled The enabled state
     */
    public final void a(boolean enabled) {
        t.a(enabled);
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
        t.i();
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
        return t.getCurrentPositionInMillis();
    }

    /**
     * Returns the duration (in milliseconds) of the video.
     */
    public final int getDuration() {
        return t.getDuration();
    }

    public final View getVideoView() {
        return t.getVideoView();
    }

    /**
     * Get the current volume of the video
     */
    public final float getVolume() {
        return t.getVolume();
    }

    public void h() {
    }

    public void i() {
    }

    /**
     * Whether background video is enabled for the player.
     */
    public boolean j() {
        // Read only once, in the constructor. Changing the result later has no effect on t.
        return false;
    }

    public final void setAdEventManager(com.facebook.ads.p.n.c_2 adEventManager) {
        t.setAdEventManager(adEventManager);
    }

    public final void setListener(com.facebook.ads.p.v.n listener) {
        t.setListener(listener);
    }

    /**
     * Sets the volume of the video.
     *
     * @param volume The new volume
     */
    public final void setVolume(float volume) {
        t.setVolume(volume);
    }
}
