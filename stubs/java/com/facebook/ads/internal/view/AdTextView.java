// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.TextView;

public class AdTextView extends TextView {
    public AdTextView(Context context) {
        super(context);
    }

    public void setMinTextSize(float size) {
    }
}
