// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

import android.content.Context;
import android.view.View;

public class h$k extends View {
    public h$k(Context context) {
        super(context);
    }

    public void setViewImplInflationListener(a_2 listener) {
    }

    public interface a_2 {
    }
}
