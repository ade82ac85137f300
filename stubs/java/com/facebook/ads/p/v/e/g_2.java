// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v.e;

import android.content.Context;

import com.facebook.ads.internal.view.layout.AdTextLayout;

public class g_2 extends AdTextLayout {
    public g_2(Context context, com.facebook.ads.p.o.NativeAdApi ad, com.facebook.ads.p.o.NativeAdConfig config) {
        super(context, ad, config);
    }
}
