// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class s extends RelativeLayout {
    public s(Context context) {
        super(context);
    }

    public void setMinWidth(int width) {
        setMinimumWidth(width);
    }

    public void setMaxWidth(int width) {
    }
}
