// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.o;

import android.view.View;

import java.util.List;

public class NativeAdApi extends com.facebook.ads.endcard.AdContent {
    public com.facebook.ads.p.c.NativeAdapter adapter;
    public com.facebook.ads.p.f.ProxyUrlProvider proxyUrlProvider;
    public NativeAdHeight viewHeight;
    public boolean mediaViewSet;
    public boolean iconViewSet;

    public boolean d() {
        return adapter != null;
    }

    public List<NativeAdApi> getChildren() {
        return null;
    }

    public NativeAdConfig getConfig() {
        return null;
    }

    public String i() {
        return callToAction;
    }

    public AutoplayMode getAutoplayMode() {
        return AutoplayMode.DEFAULT;
    }

    public void a(boolean playing, boolean byUser) {
    }

    public void registerViewForInteraction(View container, Object media, List<View> clickableViews) {
    }
}
