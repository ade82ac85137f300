package com.obrador.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import c.b.c_2;

import com.obrador.R;

public class ColorChangerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ColorChangerAdapter$ViewHolder_ViewBinding(ColorChangerAdapter.ViewHolder target,
      View source) {
    target.cardView = c_2.a(source, R.id.colorItem, "field 'cardView'", CardView.class);
    target.check = c_2.a(source, R.id.colorCheckImage, "field 'check'", ImageView.class);
  }
}
