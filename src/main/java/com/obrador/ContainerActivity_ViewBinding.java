package com.obrador;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import c.b.c_2;

public class ContainerActivity_ViewBinding implements Unbinder {

    /**
     * Both ids must exist in the view tree of source. The quoted field names label the lookups.
     */
    public ContainerActivity_ViewBinding(ContainerActivity target, View source) {

        target.toolbar = c_2.a(source, R.id.toolbarPostList, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = c_2.a(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);

    }
}
