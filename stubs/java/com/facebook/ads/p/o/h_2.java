// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.o;

import android.view.View;

import java.util.List;

public class h_2 extends com.facebook.ads.endcard.AdContent {
    public com.facebook.ads.p.c.l_2 f;
    public com.facebook.ads.p.f.a_2 c;
    public l_2 t;
    public boolean v;
    public boolean w;

    public boolean d() {
        return f != null;
    }

    public List<h_2> b() {
        return null;
    }

    public k_2 f() {
        return null;
    }

    public String i() {
        return callToAction;
    }

    public m a() {
        return m.DEFAULT;
    }

    public void a(boolean playing, boolean byUser) {
    }

    public void a(View container, Object media, List<View> clickableViews) {
    }
}
