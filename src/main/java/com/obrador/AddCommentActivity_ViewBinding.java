package com.obrador;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class AddCommentActivity_ViewBinding implements Unbinder {

    /**
     * ButterKnife.bind in AddCommentActivity.onCreate leads here after setContentView, so target
     * must contain all five ids. The email and content fields come from R.id.emailView and
     * R.id.commentTextView.
     */
    public AddCommentActivity_ViewBinding(AddCommentActivity ctx, View target) {
        ctx.nameEditText = Utils.findRequiredViewAsType(target, R.id.nameEditText, "field 'nameEditText'", TextInputEditText.class);
        ctx.emailEditText = Utils.findRequiredViewAsType(target, R.id.emailView,  "field 'emailEditText'", TextInputEditText.class);
        ctx.contentEditText = Utils.findRequiredViewAsType(target, R.id.commentTextView,
                "field 'contentEditText'", TextInputEditText.class);
        ctx.toolbar = Utils.findRequiredViewAsType(target, R.id.toolbarAddComment, "field 'toolbar'", Toolbar.class);
        ctx.toolbarTitle = Utils.findRequiredViewAsType(target, R.id.toolbarTitle,"field 'toolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
