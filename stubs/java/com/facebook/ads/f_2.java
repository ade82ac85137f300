// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class f_2 extends RelativeLayout implements com.facebook.ads.p.o.i_2 {
    public f_2(Context context) {
        super(context);
    }
}
