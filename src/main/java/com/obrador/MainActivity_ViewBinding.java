package com.obrador;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity activity,View view){

        // Binds toolbarMain to MainActivity.toolbar; the cast fails if the view is not a Toolbar.
        activity.toolbar = Utils.findRequiredViewAsType(view,R.id.toolbarMain,"field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
