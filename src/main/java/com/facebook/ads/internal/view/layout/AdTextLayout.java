/*
 * Builds a centered text-only ad block: an inner vertical layout with 15dp margins holds a
 * one-line title and a description of up to two lines. When the content is a native ad with a
 * valid model, the model is loaded and its advertiser name replaces the content title. The view
 * creates and fills its children once in the constructor and keeps no references to them.
 */
package com.facebook.ads.internal.view.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.text.TextStyles;

import com.facebook.ads.endcard.AdConfig;
import com.facebook.ads.endcard.AdContent;
import com.facebook.ads.internal.model.NativeAdModel;
import com.facebook.ads.internal.util.common.DensityUtil;

public class AdTextLayout extends LinearLayout {

  public AdTextLayout(Context context, AdContent adContent, AdConfig adConfig) {
    super(context);

    // Pixel sizes here use the shared DensityUtil density, not the context's display metrics.
    float density = DensityUtil.DENSITY;

    LinearLayout loParent = new LinearLayout(context);
    loParent.setOrientation(LinearLayout.VERTICAL);
    loParent.setGravity(Gravity.CENTER);
    loParent.setVerticalGravity(Gravity.CENTER_VERTICAL);
    LinearLayout.LayoutParams baseParams =
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    baseParams.setMargins(
        Math.round(15 * density),
        Math.round(15 * density),
        Math.round(15 * density),
        Math.round(15 * density));
    loParent.setLayoutParams(baseParams);
    addView(loParent);

    String socialContextForTitle = null;
    // The cast relies on isNativeAd() meaning dataModel is a NativeAdModel. advertiserName is read
    // only after load() and only for a valid model.
    if (adContent.isNativeAd()) {
      NativeAdModel model = (NativeAdModel) adContent.dataModel;
      if (model.isValid()) {
        model.load();
        socialContextForTitle = model.advertiserName;
      }
    }
    TextView tvTitle = new TextView(getContext());
    // An empty or null advertiser name falls back to adContent.getTitle(). For example, an empty
    // string from a valid model still shows the content title.
    tvTitle.setText(TextUtils.isEmpty(socialContextForTitle) ? adContent.getTitle()
        : socialContextForTitle);
    TextStyles.applyTitleStyle(tvTitle, adConfig);
    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
    // A single line plus END ellipsizing cuts a long name to one line ending in an ellipsis.
    tvTitle.setSingleLine(true);
    loParent.addView(tvTitle);

    TextView tvDescription = new TextView(getContext());
    tvDescription.setText(adContent.getDescription());
    TextStyles.applyBodyStyle(tvDescription, adConfig);
    tvDescription.setEllipsize(TextUtils.TruncateAt.END);
    // The description may wrap to two lines; any overflow past the second line is ellipsized.
    tvDescription.setMaxLines(2);
    loParent.addView(tvDescription);
  }
}
