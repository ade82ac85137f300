/*
 * Assigns SimpleHomeWithSliderFragment's carouselView from the inflated layout; ButterKnife.bind
 * in onCreateView runs this, so the field is set before onSuccess shows the carousel.
 */
package com.obrador.fragments;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obrador.R;
import com.synnapps.carouselview.CarouselView;

public class SimpleHomeWithSliderFragment_ViewBinding implements Unbinder {
  public SimpleHomeWithSliderFragment_ViewBinding(SimpleHomeWithSliderFragment target,
      View source) {
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
  }

  @Override
  public void unbind() {
  }
}
