package com.obrador.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import c.b.c_2;

import com.obrador.R;

public class MixedContentFragment_ViewBinding implements Unbinder {
  /**
   * The layout must contain a SwipeRefreshLayout with id swipeToRefresh.
   */
  public MixedContentFragment_ViewBinding(MixedContentFragment target, View source) {
    target.swipeRefreshLayout = c_2.a(source, R.id.swipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }
}
