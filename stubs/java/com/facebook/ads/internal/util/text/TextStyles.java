// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.internal.util.text;

import android.widget.TextView;

import com.facebook.ads.endcard.AdConfig;

public class TextStyles {
    public static void applyTitleStyle(TextView view, AdConfig config) {
        view.setTextColor(config.textColor);
        view.setTextSize(config.getTitleTextSize());
    }

    public static void applyBodyStyle(TextView view, AdConfig config) {
        view.setTextColor(config.textColor);
    }
}
