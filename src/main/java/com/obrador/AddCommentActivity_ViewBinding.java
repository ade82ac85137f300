/*
 * Binds the five view fields of AddCommentActivity from the inflated root view passed as source.
 * Utils.findRequiredViewAsType looks each id up under source and casts it. It throws, with the
 * quoted field name in the message, when an id is absent or of another type.
 */
package com.obrador;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class AddCommentActivity_ViewBinding implements Unbinder {

    /**
     * ButterKnife.bind in AddCommentActivity.onCreate leads here after setContentView, so source
     * must contain all five ids. The email and content fields come from R.id.emailView and
     * R.id.commentTextView.
     */
    public AddCommentActivity_ViewBinding(AddCommentActivity target, View source) {
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", TextInputEditText.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailView,  "field 'emailEditText'", TextInputEditText.class);
        target.contentEditText = Utils.findRequiredViewAsType(source, R.id.commentTextView,
                "field 'contentEditText'", TextInputEditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarAddComment, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle,"field 'toolbarTitle'", TextView.class);
    }

    /**
     * Clears nothing, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }

}
