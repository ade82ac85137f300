/*
 * Looks up the recycler view, refresh layout and toolbar of OfflinePosts by id in source and
 * assigns them to the target's fields. Each lookup throws if its view is missing or is of another
 * type. unbind has nothing to release.
 */
package com.obrador;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OfflinePosts_ViewBinding implements Unbinder {
  public OfflinePosts_ViewBinding(OfflinePosts target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.offlineRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.offlineSwipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarOffline, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
