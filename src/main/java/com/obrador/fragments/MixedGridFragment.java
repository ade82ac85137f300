/*
 * Shows a two-column grid of posts that loads page by page as the user scrolls. onCreate reads the
 * query settings from the arguments, and onCreateView wires the grid, the adapters, the scroll
 * listener and a PostLoader callback. Each LoadPostsTask copies the current page, category, search
 * and exclusion values into the loader and starts a load. The callback appends each batch to both
 * posts and the adapter. A tap opens DetailActivity for the post at that position. The first load
 * runs at once when forced, otherwise the first time the fragment becomes visible.
 */
package com.obrador.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrador.DetailActivity;
import com.obrador.R;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import app.ui.SpacingItemDecoration;
import app.news.MediaItem;
import app.model.post.Post;
import app.network.ApiClient;
import app.news.network.PostLoader;
import app.network.WpApi;

import java.util.ArrayList;
import java.util.List;

public class MixedGridFragment extends Fragment {

    /**
     * Shared by every instance. It keeps 515 until a batch arrives, then takes the root view's
     * measured height.
     */
    public static int gridMeasuredHeight = 515;
    /**
     * Zero (the default when the argument is absent) turns on endless scrolling and keeps the
     * loader's own page size. Any other value fixes the page size and turns off endless scrolling.
     */
    public int count;
    public boolean forceLoad;
    public RecyclerView recyclerView;
    public int offset;
    public LinearLayout loadingView;
    /**
     * Set when the first load is started, so that setUserVisibleHint does not start it again.
     */
    public boolean dataLoaded;

    /**
     * Filled in the same order as the adapter, so an adapter position is also the index of its
     * post here.
     */
    public List<Post> posts = new ArrayList<>();
    /**
     * Starts at 1 and is raised before each further page is requested.
     */
    public int page = 1;
public PostLoader postLoader;

    public FastItemAdapter<MediaItem> adapter;
/**
 * Holds at most one progress item. It is added at order 1, so it always sits after the post items.
 */
public com.mikepenz.fastadapter.adapters.ItemAdapter loadMoreAdapter;

public String category;
public String searchQuery;
public String excludeIds;

    @BindView(R.id.noPostsFound) public LinearLayout noPostsLayout;


    public MixedGridFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_mixed_grid, container, false);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.mixedGridRecyclerView);
        loadingView = view.findViewById(R.id.loadingView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        // Every fifth item spans both columns
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0, 5 and 10 fill a whole row, and positions 1 to 4 fill two rows of
                // two.
                if(position % 5 == 0){
                    return 2;
                }
                else {
                    return 1;
                }

            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        loadMoreAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();

        adapter = new FastItemAdapter<>();
        adapter.withSelectable(true);
        adapter.addAdapter(1,loadMoreAdapter);

        adapter.withOnClickListener(new com.mikepenz.fastadapter.listeners.OnClickListener() {

            @Override
            public boolean onClick(View v, IAdapter baseAdapter, IItem item, final int position) {

                Intent intent = new Intent(getContext(), DetailActivity.class);
                // Looks up the post by click position, which matches the index in posts as long as
                // both lists grow together.
                intent.putExtra("ARG_POSTID", posts.get(position).id);
                if (posts.get(position).betterFeaturedImage != null)
                    intent.putExtra("ARG_IMAGE", posts.get(position).betterFeaturedImage.imageUrl);
                intent.putExtra("ARG_TITLE", posts.get(position).title.rendered);
                intent.putExtra("ARG_DATESTRING", posts.get(position).date);

                // The tapped card's gridImage is animated into the new activity as the shared
                // element "featImg".
                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v.findViewById(R.id.gridImage), "featImg");

                MixedGridFragment.this.startActivity(intent, options.toBundle());


                return true;
            }
        });

        com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener endlessScrollListener = new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // Clearing first keeps a single spinner when onLoadMore fires again before the
                // last batch arrives.
                loadMoreAdapter.clear();
                com.mikepenz.fastadapter_extensions.items.ProgressItem progressItem = new com.mikepenz.fastadapter_extensions.items.ProgressItem();
                progressItem.withEnabled(false);
                loadMoreAdapter.add(progressItem);

                ++MixedGridFragment.this.page;

                // totalPages comes from the last response. With 3 pages, scrolling loads pages 2
                // and 3, then page becomes 4 and the spinner is removed without a request.
                if(MixedGridFragment.this.page <= totalPages){
                    new MixedGridFragment.LoadPostsTask().execute();
                }else{

                    loadMoreAdapter.clear();
                }

            }
        };

        // With a fixed count the grid shows a single batch.
        if(count == 0){
            recyclerView.addOnScrollListener(endlessScrollListener);
        }

        recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(), R.dimen.grid_magin));

        recyclerView.setAdapter(adapter);

        WpApi wpApi = ApiClient.getRetrofit().create(WpApi.class);

        postLoader = new PostLoader(wpApi, getContext());

        if(count != 0)
        postLoader.count = count;

        postLoader.callback = new PostLoader.LoadCallback() {
            @Override
            public void onPostsLoaded(List<Post> postList, int page, int totalPages) {

                // Stored so that onLoadMore can stop once the last page has been reached.
                MixedGridFragment.this.totalPages = totalPages;

                posts.addAll(postList);

                // Checks the whole accumulated list, so an empty later page does not show the
                // empty state.
                if(posts.size() <= 0){
                    noPostsLayout.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < postList.size(); i++) {

                    adapter.add(new MediaItem(postList.get(i), getContext()));
                }

                loadingView.setVisibility(View.GONE);


                // Posted to the view's queue so that the height is read after the new items have
                // been laid out.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        gridMeasuredHeight = view.getMeasuredHeight();
                    }
                });

            }

            @Override
            public void onFailure(String reason) {
                Toast.makeText(getContext(), "Failed "+reason, Toast.LENGTH_SHORT).show();
            }
        };

        // A forced load starts before the fragment is visible and marks the data as loaded.
        if(forceLoad){
            new LoadPostsTask().execute();
            dataLoaded = true;
        }

        return view;
    }

    public class LoadPostsTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {

            // The loader is set up from the fragment's current fields each time, so the page
            // raised in onLoadMore is the one requested.
            postLoader.page = page;
            postLoader.category = category;
            postLoader.searchQuery = searchQuery;
            postLoader.excludeIds = excludeIds;
            postLoader.setOffset(offset+"");

            postLoader.load();

            return null;
        }
    }

    public int totalPages;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Absent keys leave category, exclusions and search null, forceLoad false and count 0.
        if(getArguments() != null){
            category = getArguments().getString("arg_category");
            excludeIds = getArguments().getString("arg_exclude");
            searchQuery = getArguments().getString("arg_search");
            forceLoad = getArguments().getBoolean("arg_force");
            count = getArguments().getInt("arg_count");
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view exists, so a hint that arrives early waits. The load
        // then happens on the first visible hint after that.
        if (isVisible() && isVisibleToUser && !dataLoaded) {
            Toast.makeText(getContext(), "Loading", Toast.LENGTH_SHORT).show();

            new LoadPostsTask().execute();

            dataLoaded = true;
        }
    }
}
