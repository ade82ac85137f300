/*
 * Sets LanguageActivity's listView from the languageListView view under source, throwing if it is
 * absent or not a ListView; unbind leaves it set.
 */
package com.obrador;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LanguageActivity_ViewBinding implements Unbinder {
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    target.listView = Utils.findRequiredViewAsType(source, R.id.languageListView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
  }
}
