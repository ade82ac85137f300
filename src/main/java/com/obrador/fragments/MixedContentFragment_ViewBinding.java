/*
 * Binds MixedContentFragment's swipeRefreshLayout by id, throwing if it is missing or has another
 * type; unbind does nothing.
 */
package com.obrador.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obrador.R;

public class MixedContentFragment_ViewBinding implements Unbinder {
  public MixedContentFragment_ViewBinding(MixedContentFragment target, View source) {
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
