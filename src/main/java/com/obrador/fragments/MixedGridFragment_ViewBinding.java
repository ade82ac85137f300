package com.obrador.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import c.b.c_2;

import com.obrador.R;

public class MixedGridFragment_ViewBinding implements Unbinder {
    public MixedGridFragment_ViewBinding(MixedGridFragment target, View source) {
        target.noPostsLayout = c_2.a(source, R.id.noPostsFound, "field 'noPostsLayout'", LinearLayout.class);
    }
}
