/*
 * newInstance packs the post count, the category list and the id to leave out into the fragment
 * arguments. onCreateView sets up the list, the row tap and the reload button, then starts the
 * first load. loadPosts asks the WordPress API through Retrofit for page 1 with those arguments. A
 * successful reply replaces the adapter's items with one PostItem per post; a failed or non-2xx
 * reply shows the reload button, and that button calls loadPosts again.
 */
package com.obrador.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.obrador.DetailActivity;
import com.obrador.R;

import app.model.post.Post;
import app.network.ApiClient;
import app.network.WpApi;
import app.news.PostItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists up to "count" posts of the given categories (comma-separated ids), leaving out "exclude";
 * a tap opens the post.
 */
public class RelatedPostsFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public Button reloadBtn;
    /**
     * The adapter is created with the fragment rather than with its view, so its items outlive a
     * recreated view; onCreateView sets its click listener again each time it runs.
     */
    public FastItemAdapter<PostItem> adapter = new FastItemAdapter<>();

    public static RelatedPostsFragment newInstance(int count, String categories, String exclude) {
        RelatedPostsFragment fragment = new RelatedPostsFragment();
        Bundle args = new Bundle();
        args.putInt("count", count);
        args.putString("categories", categories);
        args.putString("exclude", exclude);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_related_posts, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning nested scrolling off keeps the list from scrolling by itself inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.withOnClickListener(new OnClickListener<PostItem>() {
            @Override
            public boolean onClick(View v, IAdapter<PostItem> source, PostItem item, int position) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                // ARG_POSTID is the same extra key the ads test uses when it opens DetailActivity
                // for a post.
                intent.putExtra("ARG_POSTID", item.post.id);
                intent.putExtra("ARG_TITLE", item.post.title.rendered);
                startActivity(intent);
                return true;
            }
        });
        recyclerView.setAdapter(adapter);
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPosts();
            }
        });
        loadPosts();
        return view;
    }

    /**
     * Each call sends a new request and does not cancel one still in flight, so two replies can
     * arrive; each one clears the list before adding, so the later reply wins.
     */
    public void loadPosts() {
        progressBar.setVisibility(View.VISIBLE);
        reloadBtn.setVisibility(View.GONE);
        // Arguments follow the order of WpApi.getPosts: page 1, the categories, the count and the
        // exclusion, with null for the filters not used. getArguments() is only filled when the
        // fragment was made through newInstance.
        ApiClient.getRetrofit().create(WpApi.class).getPosts(1, getArguments().getString("categories"), null,
                getArguments().getInt("count"), null, null, getArguments().getString("exclude"))
                .enqueue(new Callback<List<Post>>() {
                    @Override
                    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                        progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            // The list is cleared first so a reload replaces the rows instead of
                            // appending. An empty body leaves an empty list and no reload button.
                            adapter.clear();
                            for (Post post : response.body()) {
                                adapter.add(new PostItem(post, getActivity(), 2));
                            }
                        } else {
                            // A non-2xx reply is handled like a network failure: the spinner hides
                            // and a retry is offered.
                            reloadBtn.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Post>> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        reloadBtn.setVisibility(View.VISIBLE);
                    }
                });
    }
}
