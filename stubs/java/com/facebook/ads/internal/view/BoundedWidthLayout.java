// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class BoundedWidthLayout extends RelativeLayout {
    public BoundedWidthLayout(Context context) {
        super(context);
    }

    public void setMinWidth(int width) {
        setMinimumWidth(width);
    }

    public void setMaxWidth(int width) {
    }
}
