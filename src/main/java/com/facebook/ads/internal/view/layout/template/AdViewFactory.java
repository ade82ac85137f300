/*
 * Holds screen width and height in pixels and chooses a layout path from the config's displayMode.
 * Both paths first call prepare() on the config's click handler.
 */
package com.facebook.ads.internal.view.layout.template;

import com.facebook.ads.internal.util.common.DensityUtil;

/**
 * Holds the screen dimensions and creates layouts from an {@link AdViewConfig}.
 */
public final class AdViewFactory {

  /**
   * As static finals, these are read once at class load and do not follow later rotation or
   * resize.
   */
  public static final int SCREEN_HEIGHT = DensityUtil.DISPLAY_METRICS.heightPixels;
  public static final int SCREEN_WIDTH = DensityUtil.DISPLAY_METRICS.widthPixels;

  public static BaseNativeAdLayout create(AdViewConfig config) {
    if (config.displayMode == 1) {
      config.clickHandler.prepare();
      throw null;
    }
    config.clickHandler.prepare();
    throw null;
  }
}
