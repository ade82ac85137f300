// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout implements com.facebook.ads.p.o.i_2 {
    public MediaView(Context context) {
        super(context);
    }
}
