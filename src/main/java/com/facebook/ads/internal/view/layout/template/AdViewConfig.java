/*
 * Immutable settings bundle for building an ad view, made through a nested Builder. The Builder
 * takes seven values in its constructor, and its public fields carry the rest: layoutMode defaults
 * to 0, displayMode defaults to 1, and viewAction and mediaView default to null. build() copies
 * every Builder field into the final fields of a new config, so later changes to the Builder don't
 * reach configs that were already built.
 */
package com.facebook.ads.internal.view.layout.template;

import android.content.Context;
import android.view.View;

import com.facebook.ads.events.AdEventManager;
import com.facebook.ads.internal.model.click.AdClickHandler;
import com.facebook.ads.internal.settings.AdSettings;
import com.facebook.ads.internal.util.common.AdStyleConfig;
import com.facebook.ads.internal.view.AdViewHost;
import com.facebook.ads.internal.view.VideoProgressBar;

/**
 * Configuration needed for rendering an ad view.
 */
public class AdViewConfig {

  public final Context context;
  public final AdEventManager adEventManager;
  public final AdViewHost.ViewListener viewListener;
  public final AdClickHandler clickHandler;
  public final View adView;
  public final AdSettings adSettings;
  public final AdStyleConfig style;
  /**
   * layoutMode and displayMode are plain ints; AdViewFactory branches on displayMode == 1.
   */
  public final int layoutMode;
  public final int displayMode;
  public final VideoProgressBar viewAction;
  public final View mediaView;

  private AdViewConfig(Builder builder) {
    context = builder.context;
    adEventManager = builder.adEventManager;
    viewListener = builder.viewListener;
    clickHandler = builder.clickHandler;
    adView = builder.adView;
    adSettings = builder.adSettings;
    style = builder.style;
    layoutMode = builder.layoutMode;
    displayMode = builder.displayMode;
    viewAction = builder.viewAction;
    mediaView = builder.mediaView;
  }

  /**
   * Fields that are not final are set directly on the Builder before build().
   */
  public static class Builder {

    public final Context context;
    public final AdEventManager adEventManager;
    public final AdViewHost.ViewListener viewListener;
    public final AdClickHandler clickHandler;
    public final View adView;
    public final AdSettings adSettings;
    public final AdStyleConfig style;
    public int layoutMode = 0;
    /**
     * With the default of 1, AdViewFactory takes its first branch unless the caller changes it.
     */
    public int displayMode = 1;
    public VideoProgressBar viewAction;
    public View mediaView;

    public Builder(
        Context context,
        AdEventManager adEventManager,
        AdViewHost.ViewListener viewListener,
        AdClickHandler clickHandler,
        View adView,
        AdSettings adSettings,
        AdStyleConfig style) {
      this.context = context;
      this.adEventManager = adEventManager;
      this.viewListener = viewListener;
      this.clickHandler = clickHandler;
      this.adView = adView;
      this.adSettings = adSettings;
      this.style = style;
    }

    public AdViewConfig build() {
      return new AdViewConfig(this);
    }
  }
}
