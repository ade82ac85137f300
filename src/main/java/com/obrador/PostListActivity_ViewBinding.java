/*
 * Looks up the toolbar and title text view of PostListActivity by id in source and assigns them to
 * the target. Either lookup throws if its view is missing or is of another type, and unbind has
 * nothing to release.
 */
package com.obrador;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PostListActivity_ViewBinding implements Unbinder {
  public PostListActivity_ViewBinding(PostListActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarPostList, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
