/*
 * Shows a three-column grid of images loaded page by page through MediaPager and opens an image
 * viewer on tap. A load starts when the view is built if the param1 argument is set, otherwise the
 * first time the fragment becomes visible. Pull-to-refresh and reaching the end of the list also
 * start one. Each load runs MediaLoadTask, which copies currentPage into the pager and calls load.
 * The pager answers through its listener, which sets maxPage, appends grid items and their URLs in
 * the same order, and hides the loading views.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.news.decoration.GridSpacingDecoration;
import app.news.MediaItem;
import app.core.model.media.MediaDetails;
import app.network.ApiClient;
import app.network.MediaPager;
import app.network.WpApi;

import butterknife.ButterKnife;

import com.obrador.ImageViewerActivity;
import com.obrador.R;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class MediaGridFragment extends Fragment {

    /**
     * This field and the next three views are filled by MediaGridFragment_ViewBinding during
     * ButterKnife.bind.
     */
    public RecyclerView recyclerView;

    public LinearLayout noPostsLayout;

    public LinearLayout loadingView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FastItemAdapter<MediaItem> mediaAdapter;
    public com.mikepenz.fastadapter.adapters.ItemAdapter mediaSection;
    /**
     * Total pages from the last response; 0 until the first page arrives.
     */
    public int maxPage;
    public int pageOffset;
    /**
     * One-based page that the next MediaLoadTask asks for.
     */
    public int currentPage = 1;
    public MediaPager mediaPager;
    public boolean forceLoad;
    /**
     * Set once an initial load has started, so that becoming visible later does not start a second
     * one.
     */
    public boolean loadRequested;
    public static MediaPager getLoader(MediaGridFragment fragment) {
        return fragment.mediaPager;
    }

    /**
     * URLs in the same order as the grid items; the whole list is sent to the viewer.
     */
    public List<String> imageUrls = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_media_grid, container, false);
        // The view fields are null until this bind, so it must come before any use of
        // swipeRefreshLayout or recyclerView.
        ButterKnife.bind(this, rootView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the listener clear the old items and URLs when the
                // response arrives.
                currentPage = 1;
                new MediaLoadTask().execute();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.md_green_500),
                getResources().getColor(R.color.md_deep_purple_500),
                getResources().getColor(R.color.md_deep_orange_500),
                getResources().getColor(R.color.md_yellow_500)
        );

        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Three spans, matching the span count given to GridSpacingDecoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Secondary adapter at order 1, used only to show a progress item while paging; loaded
        // media goes into mediaAdapter's own items.
        mediaSection = new com.mikepenz.fastadapter.adapters.ItemAdapter();

        mediaAdapter = new FastItemAdapter<>();
        mediaAdapter.withSelectable(true);
        mediaAdapter.addAdapter(1, mediaSection);

        mediaAdapter.withOnClickListener(new com.mikepenz.fastadapter.listeners.OnClickListener() {
            @Override
            public boolean onClick(View view, IAdapter adapter, IItem item, int position) {

                Intent viewerIntent = new Intent(getContext(), ImageViewerActivity.class);
                // The viewer gets the URL count, the tapped position and each URL as image_0 to
                // image_(n-1); with 3 URLs the extras are size 3, image_0, image_1 and image_2.
                // Concatenating with "" turns a null URL into the text "null".
                viewerIntent.putExtra("size", imageUrls.size());
                viewerIntent.putExtra("index", position);
                viewerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                for(int k=0; k<imageUrls.size(); k++){
                    viewerIntent.putExtra("image_" + k, "" + imageUrls.get(k));
                }

                MediaGridFragment.this.startActivity(viewerIntent);
                return true;

            }

        });

        com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener mediaSectionScrollListener = new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // Shows a single disabled progress item, then advances the page. With maxPage 4
                // and currentPage 4, the page becomes 5, which is above 4, so no load starts and
                // the progress item is removed. Before the first response maxPage is 0, so no page
                // is loaded from here.
                mediaSection.clear();

                com.mikepenz.fastadapter_extensions.items.ProgressItem progressItem = new com.mikepenz.fastadapter_extensions.items.ProgressItem();
                progressItem.withEnabled(false);
                mediaSection.add(progressItem);

                currentPage += 1;


                if (currentPage <= maxPage) {
                    new MediaLoadTask().execute();
                } else {
                    mediaSection.clear();


                }

            }
        };

        recyclerView.addOnScrollListener(mediaSectionScrollListener);


        recyclerView.addItemDecoration(new GridSpacingDecoration(3, 5, true));
        recyclerView.setAdapter(mediaAdapter);

        WpApi wpApi = ApiClient.getRetrofit().create(WpApi.class);
        // A new pager is built each time the view is created, and MediaLoadTask reads it through
        // getLoader.
        mediaPager = new MediaPager(wpApi, getActivity());


        mediaPager.listener = new MediaPager.MediaListener() {
            @Override
            public void loadPage(List<MediaDetails> mediaDetails, int totalPosts, int totalPages) {
                // Updated from every response, so the page limit used for paging follows the
                // server's latest total.
                maxPage = totalPages;
                // A refresh starts again from page 1, so the earlier pages go.
                if (mediaPager.page == 1) {
                    mediaAdapter.clear();
                    imageUrls.clear();
                }
                // Removes the progress item before the new page's items are appended.
                mediaSection.clear();
                for (MediaDetails details : mediaDetails) {
                    mediaAdapter.add(new MediaItem(details, getContext()));
                    imageUrls.add(details.imageUrl);
                }
                loadingView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void error() {
                // On failure the loading views are hidden and a toast shown; items, URLs and
                // currentPage are left as they are.
                loadingView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getContext(), "Error connecting to server", Toast.LENGTH_SHORT).show();
            }
        };

        // forceLoad comes from the "param1" argument read in onCreate, which runs before the view is
        // built.
        if (forceLoad) {

            new MediaLoadTask().execute();
            // Marks the initial load as started, so setUserVisibleHint does not repeat it.
            loadRequested = true;

        }

        return rootView;
    }

    public class MediaLoadTask extends AsyncTask<Void, String, Void> {
        public MediaLoadTask() {
        }

        public Void doInBackground(Void... unused) {

            // The page is set first because load fetches whatever page the pager holds;
            // currentPage is read when the task runs, not when it was created.
            getLoader(MediaGridFragment.this).setPage(currentPage);

            getLoader(MediaGridFragment.this).load();

            return null;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Without arguments forceLoad stays false, and loading waits for the fragment to become
        // visible.
        if (this.getArguments() != null) {

            forceLoad = getArguments().getBoolean("param1");

        }

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // The parent is told the visibility that was passed in.
        super.setUserVisibleHint(visible);
        // isVisible is false until the view is attached, so a hint that arrives earlier starts no
        // load.
        if (this.isVisible() && visible) {
            // we check that the fragment is becoming visible

            if (!loadRequested) {

                Toast.makeText(getContext(), "Loading", Toast.LENGTH_SHORT).show();

                new MediaLoadTask().execute();

                loadRequested = true;
            }


        }
    }


}
