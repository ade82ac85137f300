package app.core.callback;

import android.view.View;

import app.model.post.Post;
import app.network.PostsRepository;

import com.obrador.fragments.PostListFragment;

import java.util.List;

/**
 * Puts a loaded page of posts into PostListFragment's list (page 1 replaces it) and ends the
 * loading and refresh indicators; the empty view shows when there is nothing to list.
 */
public class PostListCallback implements PostsRepository.PostsCallback {

    public final PostListFragment fragment;

    public PostListCallback(PostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Post> posts, int page, int maxPages) {
        if (page == 1) {
            fragment.items.clear();
        }
        fragment.items.addAll(posts);
        fragment.postAdapter.notifyDataSetChanged();
        loadEnded();
    }

    @Override
    public void onFailure(String error) {
        loadEnded();
    }

    public void loadEnded() {
        fragment.loadingView.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.errorView.setVisibility(fragment.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
