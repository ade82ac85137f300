// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v.e;

import android.content.Context;

import com.facebook.ads.AdIconView;
import com.facebook.ads.internal.view.layout.AdContentLayout;

public class d_2 extends AdContentLayout {
    public d_2(Context context, com.facebook.ads.p.o.NativeAdApi ad, com.facebook.ads.p.o.NativeAdConfig config, AdIconView icon, boolean twoLines, int width) {
        super(context, ad, config, icon, twoLines, width);
    }
}
