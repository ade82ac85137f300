// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.t;

import android.view.View;

public class a_2 {
    public int h;
    public int i;

    public a_2(View view, int minVisiblePercent, int minVisiblePx, boolean once, a_3 listener) {
    }

    public void a() {
    }

    public void b() {
    }

    public abstract static class a_3 {
        public void a() {
        }

        public void b() {
        }
    }
}
