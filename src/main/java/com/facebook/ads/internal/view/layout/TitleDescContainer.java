/*
 * LinearLayout holding a title view and a description view, with density-scaled padding constants
 * and a way to set the gravity of both views at once.
 */
package com.facebook.ads.internal.view.layout;

import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Container holding a title view and a description view.
 */
public class TitleDescContainer extends LinearLayout {

  /**
   * Read from system resources when the class loads, not from any Context.
   */
  public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

  public static final int PADDING_SMALL = (int)(6 * DENSITY);
  public static final int PADDING_LARGE = (int)(8 * DENSITY);

  public TextView titleView;
  public TextView descriptionView;

  public void setAlignment(final int gravity) {
    // Both views must already be set, since either being null fails here.
    titleView.setGravity(gravity);
    descriptionView.setGravity(gravity);
  }

  protected TitleDescContainer() {
    super(null);
  }
}
