// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.v;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BaseVideoView extends FrameLayout {
    public BaseVideoView(Context context) {
        super(context);
    }

    public void addPlugin(View plugin) {
    }

    public View getVideoView() {
        return null;
    }

    public VideoState getState() {
        return VideoState.IDLE;
    }
}
