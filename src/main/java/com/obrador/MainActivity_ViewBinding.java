package com.obrador;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity target,View source){

        // Binds toolbarMain to MainActivity.toolbar; the cast fails if the view is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbarMain,"field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
