/*
 * Builds an ad card body: a vertical layout whose inner content, inset 15dp on every side, holds a
 * horizontal strip with the icon, a title block and a call-to-action label, and optionally a
 * description line below it. The caller passes a ready icon view and the card width, and the width
 * sets the icon's square size. AdTitleLayout supplies the title view and its minimum visible
 * character count. After each measure pass, onMeasure checks how much of the title fit and, if too
 * little did, drops the icon and measures again.
 */
package com.facebook.ads.internal.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.text.TextStyles;

import com.facebook.ads.AdIconView;
import com.facebook.ads.endcard.AdConfig;
import com.facebook.ads.endcard.AdContent;
import com.facebook.ads.internal.model.NativeAdModel;
import com.facebook.ads.internal.view.AdTextView;

public class AdContentLayout extends LinearLayout {

  /**
   * Public fields are set once in the constructor; onMeasure reads textContainer, iconView and
   * titleLayout.
   */
  public TextView textViewCallToAction;
  public LinearLayout textContainer;
  public AdIconView iconView;
  public AdTitleLayout titleLayout;

  public AdContentLayout(
      Context context,
      AdContent adContent,
      AdConfig adConfig,
      AdIconView adIconView,
      boolean showSubtitleOnTwoLines,
      int adCardWidth) {
    super(context);
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    setVerticalGravity(Gravity.CENTER_VERTICAL);
    setOrientation(LinearLayout.VERTICAL);

    LinearLayout content = new LinearLayout(getContext());
    content.setOrientation(VERTICAL);
    content.setGravity(Gravity.CENTER_VERTICAL);
    // Dp values become pixels by density and Math.round, so 15dp at density 2.5 gives 37.5, which
    // rounds to 38px.
    LinearLayout.LayoutParams baseParams =
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    baseParams.setMargins(
        Math.round(15 * displayMetrics.density),
        Math.round(15 * displayMetrics.density),
        Math.round(15 * displayMetrics.density),
        Math.round(15 * displayMetrics.density));
    content.setLayoutParams(baseParams);
    addView(content);

    textContainer = new LinearLayout(getContext());
    // Zero height with weight 3 means the strip's height comes from weights. With the description
    // row (weight 1), the strip gets 3/4 of the content height; without it, the strip gets all of
    // it.
    LinearLayout.LayoutParams textContainerParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
    textContainer.setOrientation(LinearLayout.HORIZONTAL);
    textContainer.setGravity(Gravity.CENTER_VERTICAL);
    textContainerParams.weight = 3;
    textContainer.setLayoutParams(textContainerParams);
    content.addView(textContainer);

    // This is 1 when a description row is added and 0 otherwise; it only shrinks the icon.
    int subtitleLines = showSubtitleOnTwoLines ? 1 : 0;

    iconView = adIconView;
    // The width minus 30 is scaled by 3/(3+subtitleLines) and then treated as dp. A width of 130
    // gives an icon of 100 without a description, and 100*3/4 = 75 with one, before density
    // scaling.
    int iconSize = (int) ((adCardWidth - 10 * 3) * (3.0 / (3 + subtitleLines)));
    LinearLayout.LayoutParams iconParams =
        new LinearLayout.LayoutParams(
            Math.round(iconSize * displayMetrics.density),
            Math.round(iconSize * displayMetrics.density));
    iconParams.setMargins(0, 0, Math.round(15 * displayMetrics.density), 0);
    iconView.setLayoutParams(iconParams);
    textContainer.addView(iconView);

    LinearLayout textLayout = new LinearLayout(getContext());
    textLayout.setLayoutParams(
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    textLayout.setOrientation(LinearLayout.HORIZONTAL);
    textLayout.setGravity(Gravity.CENTER_VERTICAL);
    textContainer.addView(textLayout);

    titleLayout = new AdTitleLayout(getContext(), adContent, adConfig);
    LinearLayout.LayoutParams titleLayoutParams =
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    titleLayoutParams.setMargins(0, 0, Math.round(15 * displayMetrics.density), 0);
    // Title (0.5) and call to action (0.25) first take their wrap_content widths, then split the
    // leftover width of textLayout 2:1.
    titleLayoutParams.weight = 0.5f;
    titleLayout.setLayoutParams(titleLayoutParams);
    textLayout.addView(titleLayout);

    textViewCallToAction = new TextView(getContext());
    textViewCallToAction.setPadding(
        Math.round(6 * displayMetrics.density),
        Math.round(6 * displayMetrics.density),
        Math.round(6 * displayMetrics.density),
        Math.round(6 * displayMetrics.density));
    textViewCallToAction.setText(adContent.getCallToAction());
    textViewCallToAction.setTextColor(adConfig.textColor);
    textViewCallToAction.setTextSize(14);
    textViewCallToAction.setTypeface(adConfig.typeface, Typeface.BOLD);
    textViewCallToAction.setMaxLines(2);
    textViewCallToAction.setEllipsize(TextUtils.TruncateAt.END);
    textViewCallToAction.setGravity(Gravity.CENTER);
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setColor(adConfig.backgroundColor);
    gradientDrawable.setCornerRadius(5 * displayMetrics.density);
    // The stroke width is 1 raw pixel and is not scaled by density.
    gradientDrawable.setStroke(1, adConfig.strokeColor);
    textViewCallToAction.setBackground(gradientDrawable);
    LinearLayout.LayoutParams ctaLayoutParams =
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    ctaLayoutParams.weight = 0.25f;
    textViewCallToAction.setLayoutParams(ctaLayoutParams);
    // The label is shown only when a data model exists, is valid and has an icon URL. A null
    // dataModel leaves it hidden.
    boolean showCTA = false;
    if (adContent.dataModel != null) {
      NativeAdModel model = (NativeAdModel) adContent.dataModel;
      showCTA = model.isValid() && model.iconUrl != null;
    }
    if (!showCTA) {
      // INVISIBLE, unlike GONE, keeps the label's space in the row, so the title width is the same
      // either way.
      textViewCallToAction.setVisibility(View.INVISIBLE);
    }
    textLayout.addView(textViewCallToAction);

    if (showSubtitleOnTwoLines) {
      AdTextView textViewDescription = new AdTextView(getContext());

      textViewDescription.setText(adContent.getDescription());
      TextStyles.applyBodyStyle(textViewDescription, adConfig);
      textViewDescription.setMinTextSize(9);
      LinearLayout.LayoutParams textContainerParams2 =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
      textContainerParams2.weight = 1;
      textViewDescription.setLayoutParams(textContainerParams2);
      textViewDescription.setGravity(Gravity.BOTTOM);
      content.addView(textViewDescription);
    }
  }

  public TextView getCallToActionView() {
    return textViewCallToAction;
  }

  public AdIconView getIconView() {
    return iconView;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Uses the text layout built by the first measure pass; getLineEnd of the last line gives the
    // offset where the laid-out title text stops.
    TextView titleTextView = titleLayout.getTitleTextView();
    int textEnd =
        titleTextView.getLayout().getLineEnd(titleTextView.getLineCount() - 1);
    int visibleTitleCharacters = titleLayout.getMinVisibleTitleCharacters();
    // With a 30-character title the threshold is 21, so a layout ending at offset 15 removes the
    // icon. The icon is never re-added, so later measures keep the wider title.
    if (textEnd < visibleTitleCharacters) {
      textContainer.removeView(iconView);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
