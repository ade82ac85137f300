package com.obrador;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import c.b.c_2;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity activity,View view){

        // Binds toolbarMain to MainActivity.toolbar; the cast fails if the view is not a Toolbar.
        activity.toolbar = c_2.a(view,R.id.toolbarMain,"field 'toolbar'", Toolbar.class);
    }
}
