/*
 * Button subclass that exposes small and large padding constants, both given in pixels scaled by
 * screen density.
 */
package com.facebook.ads.internal.view.layout;

import android.widget.Button;

import com.facebook.ads.internal.util.common.DensityUtil;

public class ActionButton extends Button {

  public static final int PADDING_SMALL = (int) (4 * DensityUtil.DENSITY);
  public static final int PADDING_LARGE = (int) (16 * DensityUtil.DENSITY);

  protected ActionButton() {
    super(null);
  }
}
