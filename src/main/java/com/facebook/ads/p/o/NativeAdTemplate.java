/*
 * Builds a native ad view tree inside a caller-supplied layout, with sections that depend on the
 * NativeAdHeight value. The constructor sizes the container and nests a centered, width-bounded
 * layout that holds a vertical column. It fills that column with a text block, a media block and
 * an AdContentLayout as the height requires. It then registers the container and the clickable
 * views with adApi and places the close button. getContentHeight gives the content block's height
 * in dp, which is what remains after the fixed 110 dp text block and 180 dp media block.
 */
package com.facebook.ads.p.o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdIconView;
import com.facebook.ads.internal.view.layout.AdContentLayout;
import com.facebook.ads.internal.view.layout.AdTextLayout;
import com.facebook.ads.internal.view.BoundedWidthLayout;

import java.util.ArrayList;

public class NativeAdTemplate
{
  /**
   * Scale factor from dp to pixels; for example, 180 dp at a density of 2 becomes 360 px.
   */
  public static final float DENSITY = com.facebook.ads.p.s.a.ViewUtils.DENSITY;
  public final RelativeLayout container;
  public ArrayList<View> clickableViews;
  public final NativeAdConfig config;
  public final NativeAdApi adApi;

  public NativeAdTemplate(Context context, NativeAdApi adApi, RelativeLayout mediaContainer, RelativeLayout closeButtonLayout, com.facebook.ads.MediaView adVideo, AdIconView adIcon, NativeAdHeight height, NativeAdConfig config)
  {
    // Use the given layout as the container and apply the background color.
    container = mediaContainer;
    com.facebook.ads.p.s.a.ViewUtils.setBackgroundColor(container, config.viewBackgroundColor);
    this.config = config;
    this.adApi = adApi;

    // The outer container should match the parent along the width, but the height is taken
    // from the height setting.
    container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(height.value * DENSITY)));

    // Minimum and maximum widths of 280 and 375 dp are set on this layout, which sits centered in
    // the container.
    BoundedWidthLayout aspectRatioLayout = new BoundedWidthLayout(context);
    aspectRatioLayout.setMinWidth(Math.round(280.0F * DENSITY));
    aspectRatioLayout.setMaxWidth(Math.round(375.0F * DENSITY));
    RelativeLayout.LayoutParams aspectRatioLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    // Set the view in the center of the parent.
    aspectRatioLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    aspectRatioLayout.setLayoutParams(aspectRatioLayoutParams);
    container.addView(aspectRatioLayout);

    LinearLayout contentLayout = new LinearLayout(context);
    // Filled in the order video, icon, call to action, then passed to registerViewForInteraction.
    clickableViews = new ArrayList<>();
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    aspectRatioLayout.addView(contentLayout);

    // HEIGHT_400 has no break, so it adds the 110 dp text block and then falls into HEIGHT_300 to
    // add the 180 dp media block. HEIGHT_300 adds media only, and every other height adds neither.
    switch (height)
    {
    case HEIGHT_400:
      LinearLayout linearLayout = new AdTextLayout(container.getContext(), adApi, config);
      linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(110 * DENSITY)));
      contentLayout.addView(linearLayout);
    case HEIGHT_300:
      RelativeLayout mediaLayout = new RelativeLayout(container.getContext());
      LinearLayout.LayoutParams mediaLayoutSize = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(180 * DENSITY));
      mediaLayout.setLayoutParams(mediaLayoutSize);

      com.facebook.ads.p.s.a.ViewUtils.setBackgroundColor(mediaLayout, config.viewBackgroundColor);
      mediaLayout.addView(adVideo);
      RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(DENSITY * 180));
      mediaLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
      adVideo.setLayoutParams(mediaLayoutParams);
      contentLayout.addView(mediaLayout);
      clickableViews.add(adVideo);
    default:
      break;
    }
    // The boolean is true only for HEIGHT_300 and HEIGHT_120. The height argument is the same dp
    // value that the layout params below convert to pixels.
    AdContentLayout contentContainer = new AdContentLayout(container.getContext(), adApi, config, adIcon, (height == NativeAdHeight.HEIGHT_300) || (height == NativeAdHeight.HEIGHT_120), getContentHeight(height));
    // When the height is 400, HEIGHT_400 gives 110 + 180 + 110 = 400.
    contentContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(getContentHeight(height) * DENSITY)));
    contentLayout.addView(contentContainer);
    clickableViews.add(contentContainer.getIconView());
    clickableViews.add(contentContainer.getCallToActionView());

    // When adVideo is null, the icon is registered as the media view instead.
    adApi.registerViewForInteraction(container, adVideo == null ? adIcon : adVideo, clickableViews);

    // Align the close button layout to the right, with a small margin.
    RelativeLayout.LayoutParams closeButtonParams = (RelativeLayout.LayoutParams)closeButtonLayout.getLayoutParams();
    // The cast requires closeButtonLayout to already carry RelativeLayout.LayoutParams; the rules
    // and margins are changed in place on that object.
    closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    closeButtonParams.setMargins(Math.round(4.0F * DENSITY), Math.round(4.0F * DENSITY), Math.round(4.0F * DENSITY), Math.round(4.0F * DENSITY));
    // Added after the content column, so it becomes the last child of the bounded-width layout.
    aspectRatioLayout.addView(closeButtonLayout);
  }

  /**
   * This computes the height of the content section based on the height value of the container.
   */
  public final int getContentHeight(NativeAdHeight state)
  {
    // HEIGHT_100 and HEIGHT_120 have no text or media block, so the content takes the whole value.
    // HEIGHT_300 subtracts the 180 dp media block. HEIGHT_400 halves what remains after the media
    // block, so a value of 401 gives 110 because integer division drops the remainder. Any other
    // height returns 0.
    switch (state)
    {
    case HEIGHT_100:
      return state.value;
    case HEIGHT_120:
      return state.value;
    case HEIGHT_300:
      return state.value - 180;
    case HEIGHT_400:
      return (state.value - 180) / 2;
    default:
      return 0;
    }
  }
}
