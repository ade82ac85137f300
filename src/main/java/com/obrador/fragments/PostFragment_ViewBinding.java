/*
 * Assigns the views of an inflated post layout to fields of a PostFragment. The constructor looks
 * up each view id in the given root view, checks its type and stores it in the matching field, so
 * it must run after the layout is inflated, with a root that holds every listed id.
 * Utils.findRequiredViewAsType fails with an exception naming the field when an id is missing or
 * has another view type.
 */
package com.obrador.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrador.R;

public class PostFragment_ViewBinding implements Unbinder {
    public PostFragment_ViewBinding(PostFragment fragment, View view) {
        fragment.relatedPostsLayout = Utils.findRequiredViewAsType(view, R.id.relatedPostsLayout, "field 'relatedPostsLayout'", LinearLayout.class);
        fragment.relatedPostsFrame = Utils.findRequiredViewAsType(view, R.id.relatedPostsFrame, "field 'relatedPostsFrame'", FrameLayout.class);
        fragment.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        // The three secondary buttons come from ids fab1, fab2 and fab3 but land in shareFab,
        // saveFab and speakFab, so reordering or renaming these ids in the layout changes which
        // field gets which button.
        fragment.shareFab = Utils.findRequiredViewAsType(view, R.id.fab1, "field 'shareFab'", FloatingActionButton.class);
        fragment.saveFab = Utils.findRequiredViewAsType(view, R.id.fab2, "field 'saveFab'", FloatingActionButton.class);
        fragment.speakFab = Utils.findRequiredViewAsType(view, R.id.fab3, "field 'speakFab'", FloatingActionButton.class);
        fragment.cardView = Utils.findRequiredViewAsType(view, R.id.commentCard, "field 'cardView'", CardView.class);
        fragment.commentCountTextView = Utils.findRequiredViewAsType(view, R.id.commentCountTextView, "field 'commentCountTextView'", TextView.class);
        fragment.aboveWebview = Utils.findRequiredViewAsType(view, R.id.aboveWebview, "field 'aboveWebview'", ImageView.class);
        fragment.belowWebview = Utils.findRequiredViewAsType(view, R.id.belowWebview, "field 'belowWebview'", ImageView.class);
    }

    /**
     * Empty, so the fragment's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
