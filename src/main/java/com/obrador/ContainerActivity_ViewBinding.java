/*
 * Fills ContainerActivity's toolbar and toolbarTitle by view id when constructed; unbind leaves
 * them set.
 */
package com.obrador;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ContainerActivity_ViewBinding implements Unbinder {

    public ContainerActivity_ViewBinding(ContainerActivity target, View source) {

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarPostList, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);

    }

    @Override
    public void unbind() {
    }
}
