// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.t;

import android.view.View;

public class VisibilityTracker {
    public int h;
    public int i;

    public VisibilityTracker(View view, int minVisiblePercent, int minVisiblePx, boolean once, Listener listener) {
    }

    public void start() {
    }

    public void stop() {
    }

    public abstract static class Listener {
        public void onVisible() {
        }

        public void onInvisible() {
        }
    }
}
