package com.facebook.ads.p.o;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdIconView;
import com.facebook.ads.internal.view.s;

import java.util.ArrayList;

public class a_2
{
  /**
   * Every size below is multiplied by this factor.
   */
  public static final float e = com.facebook.ads.p.s.a.l_2.b;
  public final RelativeLayout c;
  public ArrayList<View> d;
  public final k_2 a_5;
  public final h_2 b;

  public a_2(Context context, h_2 adClickHandler, RelativeLayout mediaContainer, RelativeLayout closeButtonLayout, com.facebook.ads.MediaView adVideo, AdIconView adIcon, l_2 height, k_2 config)
  {
    i_2 adMedia = adVideo;
    // Use the given layout as the container and apply the background color.
    c = mediaContainer;
    com.facebook.ads.p.s.a.l_2.a(c, config.b);
    a_5 = config;
    b = adClickHandler;

    // The outer container should match the parent along the width, but the height is taken
    // from the height setting.
    c.setLayoutParams(new RelativeLayout.LayoutParams(-1, Math.round(height.l * e)));

    // Its width is held between 280 and 375 scaled units.
    s aspectRatioLayout = new s(context);
    aspectRatioLayout.setMinWidth(Math.round(280.0F * e));
    aspectRatioLayout.setMaxWidth(Math.round(375.0F * e));
    RelativeLayout.LayoutParams aspectRatioLayoutParams = new RelativeLayout.LayoutParams(-1, -1);

    // Set the view in the center of the parent.
    aspectRatioLayoutParams.addRule(13, -1);
    aspectRatioLayout.setLayoutParams(aspectRatioLayoutParams);
    c.addView(aspectRatioLayout);

    LinearLayout contentLayout = new LinearLayout(context);
    d = new ArrayList<>();
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    aspectRatioLayout.addView(contentLayout);

    // HEIGHT_400 falls through into HEIGHT_300, so it gets both the 110 block and the 180 media
    // block. Other heights get neither.
    switch (height)
    {
    case HEIGHT_400:
      LinearLayout linearLayout = new com.facebook.ads.p.v.e.g_2(c.getContext(), b, a_5);
      linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, Math.round(110 * e)));
      contentLayout.addView(linearLayout);
    case HEIGHT_300:
      RelativeLayout mediaLayout = new RelativeLayout(c.getContext());
      LinearLayout.LayoutParams mediaLayoutSize = new LinearLayout.LayoutParams(-1, Math.round(180 * e));
      mediaLayout.setLayoutParams(mediaLayoutSize);

      com.facebook.ads.p.s.a.l_2.a(mediaLayout, a_5.b);
      mediaLayout.addView(adVideo);
      RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(-1, (int)(e * 180));
      mediaLayoutParams.addRule(13, -1);
      adVideo.setLayoutParams(mediaLayoutParams);
      contentLayout.addView(mediaLayout);
      d.add(adVideo);
    default:
      break;
    }
    // The flag is true only for HEIGHT_300 and HEIGHT_120.
    com.facebook.ads.p.v.e.d_2 contentContainer = new com.facebook.ads.p.v.e.d_2(c.getContext(), b, a_5, adIcon, (height == l_2.HEIGHT_300) || (height == l_2.HEIGHT_120), a(height));
    // When l is 400, HEIGHT_400 gives 110 + 180 + 110 = 400.
    contentContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, Math.round(a(height) * e)));
    contentLayout.addView(contentContainer);
    d.add(contentContainer.getIconView());
    d.add(contentContainer.getCallToActionView());

    // When adVideo is non-null, adMedia is that same object.
    b.a(c, adVideo == null ? adIcon : adMedia, d);

    // Align the close button layout to the right, with a small margin.
    RelativeLayout.LayoutParams closeButtonParams = (RelativeLayout.LayoutParams)closeButtonLayout.getLayoutParams();
    closeButtonParams.addRule(11);
    closeButtonParams.setMargins(Math.round(4.0F * e), Math.round(4.0F * e), Math.round(4.0F * e), Math.round(4.0F * e));
    // Added last, so it draws above the content.
    aspectRatioLayout.addView(closeButtonLayout);
  }

  /**
   * This computes the height of the content section based on the height value of the container.
   */
  public final int a(l_2 state)
  {
    switch (state)
    {
    case HEIGHT_100:
      return state.l;
    case HEIGHT_120:
      return state.l;
    case HEIGHT_300:
      return state.l - 180;
    case HEIGHT_400:
      // Half of what is left after the 180 media block. The other half goes to the top block.
      return (state.l - 180) / 2;
    default:
      return 0;
    }
  }
}
