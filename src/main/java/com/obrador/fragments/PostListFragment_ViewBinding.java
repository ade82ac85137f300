/*
 * Assigns three views of the post list layout to fields of a PostListFragment, checking each id's
 * view type. It runs when ButterKnife.bind is called in onCreateView and throws if any of the
 * three ids is missing.
 */
package com.obrador.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrador.R;

public class PostListFragment_ViewBinding implements Unbinder {
    public PostListFragment_ViewBinding(PostListFragment fragment, View view) {
        // The layout id noPostsFound is stored in the field errorView.
        fragment.errorView = Utils.findRequiredViewAsType(view, R.id.noPostsFound, "field 'errorView'", LinearLayout.class);
        fragment.featuredPostsFrame = Utils.findRequiredViewAsType(view, R.id.featuredPostsFrame, "field 'featuredPostsFrame'", FrameLayout.class);
        fragment.featuredPostsLayoutTitle = Utils.findRequiredViewAsType(view, R.id.featuredPostsLayoutTitle, "field 'featuredPostsLayoutTitle'", TextView.class);
    }

    /**
     * Empty, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
