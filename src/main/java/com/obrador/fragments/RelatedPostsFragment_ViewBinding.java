/*
 * Assigns the list, progress bar and reload button of the related-posts layout to fields of a
 * RelatedPostsFragment. Each lookup is required and type-checked, so the layout must contain all
 * three ids with these view types.
 */
package com.obrador.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrador.R;

public class RelatedPostsFragment_ViewBinding implements Unbinder {
    public RelatedPostsFragment_ViewBinding(RelatedPostsFragment fragment, View view) {
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.relatedPostFragmentRecyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.progressBar = Utils.findRequiredViewAsType(view, R.id.relatedProgressBar, "field 'progressBar'", ProgressBar.class);
        fragment.reloadBtn = Utils.findRequiredViewAsType(view, R.id.reloadBtn, "field 'reloadBtn'", Button.class);
    }

    /**
     * Empty, so nothing is cleared when unbinding.
     */
    @Override
    public void unbind() {
    }
}
