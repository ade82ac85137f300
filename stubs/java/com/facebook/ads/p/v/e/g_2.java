// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v.e;

import android.content.Context;

import com.facebook.ads.internal.view.layout.AdTextLayout;

public class g_2 extends AdTextLayout {
    public g_2(Context context, com.facebook.ads.p.o.h_2 ad, com.facebook.ads.p.o.k_2 config) {
        super(context, ad, config);
    }
}
