/*
 * Finds the noPostsFound layout and stores it in MixedGridFragment.noPostsLayout, throwing if that
 * view is missing. unbind() leaves the field as it is.
 */
package com.obrador.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obrador.R;

public class MixedGridFragment_ViewBinding implements Unbinder {
    public MixedGridFragment_ViewBinding(MixedGridFragment target, View source) {
        target.noPostsLayout = Utils.findRequiredViewAsType(source, R.id.noPostsFound, "field 'noPostsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
