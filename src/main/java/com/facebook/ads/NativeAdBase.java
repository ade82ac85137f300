/*
 * Holds one NativeAdApi model and sets flags on it when icon or media views are passed; a() reads
 * adapter field E only if d() and b() hold.
 */
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    public final com.facebook.ads.p.o.NativeAdApi adApi;

    public NativeAdBase(com.facebook.ads.p.o.NativeAdApi adModel) {
        this.adApi = adModel;
    }

    /**
     * A null view leaves iconViewSet unchanged.
     */
    public void a(AdIconView view) {
        if (view != null)
            adApi.iconViewSet = true;
    }

    public void a(MediaView adView) {
        if (adView != null)
            adApi.mediaViewSet = true;
    }

    public String a() {
        com.facebook.ads.p.o.NativeAdApi model = this.adApi;
        if (model.d()) {
            com.facebook.ads.p.c.NativeAdapter content = model.adapter;
            if (content.b()) {
                return content.E;
            }
        }
        return null;
    }
}
