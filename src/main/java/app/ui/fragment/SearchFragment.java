/*
 * Searches posts and shows the results. onCreateView wires the list to a FastItemAdapter whose row
 * tap opens DetailActivity for that post, and it sets up a PostLoader that returns up to 100 posts
 * per query. Submitting text in the SearchView shows the spinner, sets the loader's searchQuery
 * and calls load. The loader's callback hides the spinner and either replaces the list with the
 * new results or shows a toast. The loader's count and callback are set before any query can be
 * submitted.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.post.Post;
import app.network.ApiClient;
import app.network.WpApi;
import app.news.PostItem;
import app.news.network.PostLoader;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.obrador.DetailActivity;
import com.obrador.R;

import java.util.List;

/**
 * Post search: the posts matching the submitted text, or "No posts found"; a tap opens the post.
 */
public class SearchFragment extends Fragment {

    /**
     * Created with the fragment rather than the view, so a recreated view reattaches the same
     * adapter and its earlier results.
     */
    public FastItemAdapter<PostItem> adapter = new FastItemAdapter<>();
    public PostLoader loader;
    public TextView noPostsFound;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        noPostsFound = view.findViewById(R.id.searchNoPostsFound);
        progressBar = view.findViewById(R.id.searchProgressBar);
        RecyclerView recyclerView = view.findViewById(R.id.searchRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Returning true from onClick marks the tap as handled by this listener.
        adapter.withOnClickListener(new OnClickListener<PostItem>() {
            @Override
            public boolean onClick(View v, IAdapter<PostItem> baseAdapter, PostItem item, int position) {
                Intent intent = new Intent(getContext(), DetailActivity.class);
                // DetailActivity receives the post's id, its rendered title and its date under
                // these three keys.
                intent.putExtra("ARG_POSTID", item.post.id);
                intent.putExtra("ARG_TITLE", item.post.title.rendered);
                intent.putExtra("ARG_DATESTRING", item.post.date);
                startActivity(intent);
                return true;
            }
        });

        loader = new PostLoader(ApiClient.getRetrofit().create(WpApi.class), getContext());
        // Set once, before the first query; every later search uses the same count.
        loader.count = 100;
        loader.callback = new PostLoader.LoadCallback() {
            @Override
            public void onPostsLoaded(List<Post> posts, int page, int totalPages) {
                progressBar.setVisibility(View.GONE);
                // Clears the adapter first so each result set replaces the previous one instead of
                // adding to it; the page and totalPages arguments are ignored.
                adapter.clear();
                for (Post post : posts) {
                    adapter.add(new PostItem(post, getContext(), 2));
                }
                // The label appears only when the query matched nothing and is hidden again by the
                // next non-empty result.
                noPostsFound.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String reason) {
                // On failure the previous results stay visible, and the toast reads "Failed "
                // followed by the loader's reason.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "Failed " + reason, Toast.LENGTH_SHORT).show();
            }
        };

        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Shown before load starts and hidden by whichever callback answers first.
                progressBar.setVisibility(View.VISIBLE);
                loader.searchQuery = query;
                loader.load();
                // Returning false lets the SearchView carry out its default submit action after
                // the search starts.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submit does.
                return false;
            }
        });
        return view;
    }
}
