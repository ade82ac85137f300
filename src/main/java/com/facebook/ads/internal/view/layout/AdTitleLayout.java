/*
 * Stacks an ad title above a social-context line in a vertical layout, for use as the title block
 * inside AdContentLayout. The constructor sets the title text and style and records how many title
 * characters must fit on screen. AdContentLayout reads that count and the title view in onMeasure
 * to decide whether to drop its icon. The social-context text is filled only for a valid native ad
 * model, after load().
 */
package com.facebook.ads.internal.view.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.text.TextStyles;

import com.facebook.ads.endcard.AdConfig;
import com.facebook.ads.endcard.AdContent;
import com.facebook.ads.internal.model.NativeAdModel;
import com.facebook.ads.internal.view.AdTextView;
import com.facebook.ads.internal.view.TitleTextView;

public class AdTitleLayout extends LinearLayout {

  /**
   * Public so that getTitleTextView can hand it out; it is set once in the constructor.
   */
  public TitleTextView titleView;
  /**
   * This is the smaller of the title length and 21, and it is 21 when the title is null.
   */
  public int minVisibleTitleCharacters;

  public AdTitleLayout(Context context, AdContent adContent, AdConfig adConfig) {
    super(context);

    setOrientation(LinearLayout.VERTICAL);
    setVerticalGravity(Gravity.CENTER_VERTICAL);

    titleView = new TitleTextView(getContext(), 2);
    adConfig.getTitleTextSize();
    titleView.setMinTextSize(14);
    titleView.setText(adContent.getTitle());
    TextStyles.applyTitleStyle(titleView, adConfig);
    titleView.setLayoutParams(
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    addView(titleView);

    // "Shop now" (8 characters) gives 8, so the whole title must fit, while a 40-character title
    // gives 21.
    minVisibleTitleCharacters =
        adContent.getTitle() != null ? Math.min(adContent.getTitle().length(), 21) : 21;

    // The wrapper is a plain LinearLayout, so the social-context text keeps its own wrap_content
    // size inside it.
    LinearLayout socialContextWrapper = new LinearLayout(context);

    TextView textViewSocialContext = new AdTextView(context);
    String socialContext = null;
    if (adContent.isNativeAd()) {
      NativeAdModel model = (NativeAdModel) adContent.dataModel;
      if (model.isValid()) {
        model.load();

        socialContext = model.socialContext;
      }
    }
    // If the ad is not native or the model is invalid, the text is set to null, which a TextView
    // shows as empty.
    textViewSocialContext.setText(socialContext);
    TextStyles.applyBodyStyle(textViewSocialContext, adConfig);
    socialContextWrapper.addView(textViewSocialContext);
    addView(socialContextWrapper);
  }

  public int getMinVisibleTitleCharacters() {
    return minVisibleTitleCharacters;
  }

  public TextView getTitleTextView() {
    return titleView;
  }
}
