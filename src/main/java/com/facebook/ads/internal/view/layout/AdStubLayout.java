/*
 * Declares a LinearLayout subclass with a gravity setter, built only through a protected
 * no-argument constructor.
 */
package com.facebook.ads.internal.view.layout;

import android.widget.LinearLayout;

public class AdStubLayout extends LinearLayout {

  public void setGravityValue(int gravityValue) {
    throw null;
  }

  protected AdStubLayout() {
    super(null);
  }
}
