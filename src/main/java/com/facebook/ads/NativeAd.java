package com.facebook.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(com.facebook.ads.p.o.h_2 adContent) {
        super(adContent);
    }

    public String getVideoUrl() {
        com.facebook.ads.p.o.h_2 model = this.adApi;
        // Null unless d() holds and f.a() is non-empty, so an empty string never reaches c.a().
        return model.d() && !TextUtils.isEmpty(model.f.a()) ? model.c.a(model.f.a()) : null;
    }

    public List<NativeAd> getChildAds() {
        // Returns null, not an empty list, when there are no children. An empty b() gives an empty
        // list.
        if (this.adApi.b() == null) {
            return null;
        }
        List<NativeAd> childrenAds = new ArrayList<>();
        for (com.facebook.ads.p.o.h_2 childContent : this.adApi.b()) {
            childrenAds.add(new NativeAd(childContent));
        }
        return childrenAds;
    }
}
