package app.news.util;

import android.view.View;

import com.obrador.fragments.PostFragment;

/**
 * When run, reveals the related-posts section under a post's body (PostFragment).
 */
public class DelayedRenderer implements Runnable {
    public final PostFragment fragment;

    public DelayedRenderer(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.relatedPostsLayout.setVisibility(View.VISIBLE);
    }
}
