/*
 * Binds the color item's view holder: the constructor finds the card and check-mark views in the
 * item view and stores them on the holder, and unbind releases nothing.
 */
package com.obrador.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obrador.R;

public class ColorChangerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ColorChangerAdapter$ViewHolder_ViewBinding(ColorChangerAdapter.ViewHolder target,
      View source) {
    target.cardView = Utils.findRequiredViewAsType(source, R.id.colorItem, "field 'cardView'", CardView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.colorCheckImage, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
