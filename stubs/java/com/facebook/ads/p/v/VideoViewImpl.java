// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

import android.content.Context;
import android.view.View;

public class VideoViewImpl extends View {
    public VideoViewImpl(Context context) {
        super(context);
    }

    public void setViewImplInflationListener(InflationListener listener) {
    }

    public interface InflationListener {
    }
}
