// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.view;

import android.content.Context;

public class TitleTextView extends AdTextView {
    public TitleTextView(Context context, int maxLines) {
        super(context);
        setMaxLines(maxLines);
    }
}
