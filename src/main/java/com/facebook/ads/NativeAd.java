package com.facebook.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(com.facebook.ads.p.o.NativeAdApi adContent) {
        super(adContent);
    }

    public String getVideoUrl() {
        com.facebook.ads.p.o.NativeAdApi model = this.adApi;
        // Null unless d() holds and adapter.a() is non-empty, so an empty string never reaches getProxyUrl().
        return model.d() && !TextUtils.isEmpty(model.adapter.a()) ? model.proxyUrlProvider.getProxyUrl(model.adapter.a()) : null;
    }

    public List<NativeAd> getChildAds() {
        // Returns null, not an empty list, when there are no children. An empty getChildren() gives an empty
        // list.
        if (this.adApi.getChildren() == null) {
            return null;
        }
        List<NativeAd> childrenAds = new ArrayList<>();
        for (com.facebook.ads.p.o.NativeAdApi childContent : this.adApi.getChildren()) {
            childrenAds.add(new NativeAd(childContent));
        }
        return childrenAds;
    }
}
