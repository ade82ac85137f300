// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class NativeAdView extends RelativeLayout {
    public NativeAdView(Context context, NativeAdBase ad, com.facebook.ads.p.o.NativeAdConfig config) {
        super(context);
    }
}
