/*
 * Abstract RelativeLayout base for native ad layouts that holds the event manager, the
 * call-to-action button and the title/description container, with getters for each. Its margin
 * constants are in pixels, scaled by screen density.
 */
package com.facebook.ads.internal.view.layout.template;

import android.widget.RelativeLayout;

import com.facebook.ads.events.AdEventManager;
import com.facebook.ads.internal.util.common.DensityUtil;
import com.facebook.ads.internal.view.layout.ActionButton;
import com.facebook.ads.internal.view.layout.TitleDescContainer;

public abstract class BaseNativeAdLayout extends RelativeLayout {

  /**
   * 16dp and 28dp, scaled by density and truncated by the int cast.
   */
  public static final int MARGIN_LARGE = (int) (16 * DensityUtil.DENSITY);
  public static final int MARGIN_XLARGE = (int) (28 * DensityUtil.DENSITY);

  public AdEventManager adEventManager;

  public ActionButton ctaButton;

  public TitleDescContainer titleDescContainer;

  protected BaseNativeAdLayout() {
    super(null);
  }

  public AdEventManager getAdEventManager() {
    return adEventManager;
  }

  public ActionButton getCtaButton() {
    return ctaButton;
  }

  public TitleDescContainer getTitleDescContainer() {
    return titleDescContainer;
  }
}
