// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class h$h extends FrameLayout {
    public h$h(Context context) {
        super(context);
    }

    public void a(View plugin) {
    }

    public View getVideoView() {
        return null;
    }

    public h$k$f getState() {
        return h$k$f.IDLE;
    }
}
