// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

import android.content.Context;
import android.view.View;

public class h$j$l extends View {
    public h$j$l(Context context) {
        super(context);
    }
}
