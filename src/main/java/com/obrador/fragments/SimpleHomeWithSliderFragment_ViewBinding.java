package com.obrador.fragments;

import android.view.View;

import butterknife.Unbinder;

import c.b.c_2;

import com.obrador.R;
import com.synnapps.carouselview.CarouselView;

public class SimpleHomeWithSliderFragment_ViewBinding implements Unbinder {
  public SimpleHomeWithSliderFragment_ViewBinding(SimpleHomeWithSliderFragment target,
      View source) {
    // carouselView is set only here. onSuccess needs it before showing the slider.
    target.carouselView = c_2.a(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
  }
}
