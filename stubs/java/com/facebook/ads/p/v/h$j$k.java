// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

import android.content.Context;
import android.view.View;

public class h$j$k extends View {
    public h$j$k(Context context) {
        super(context);
    }
}
