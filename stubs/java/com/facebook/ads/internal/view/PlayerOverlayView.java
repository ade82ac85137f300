// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class PlayerOverlayView extends RelativeLayout {
    public PlayerOverlayView(Context context) {
        super(context);
    }

    public MediaVideoView getVideoView() {
        return null;
    }

    public void attach() {
    }

    public void detach() {
    }
}
