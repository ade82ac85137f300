// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class a_2 extends RelativeLayout {
    public a_2(Context context, j_2 ad, com.facebook.ads.p.o.k_2 config) {
        super(context);
        RelativeLayout closeButtonLayout = new RelativeLayout(context);
        closeButtonLayout.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        new com.facebook.ads.p.o.a_2(context, ad.a, this, closeButtonLayout, new f_2(context), new AdIconView(context), ad.a.t, config != null ? config : new com.facebook.ads.p.o.k_2());
    }
}
