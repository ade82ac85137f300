// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class a_2 extends RelativeLayout {
    public a_2(Context context, j_2 ad, com.facebook.ads.p.o.k_2 config) {
        super(context);
    }
}
