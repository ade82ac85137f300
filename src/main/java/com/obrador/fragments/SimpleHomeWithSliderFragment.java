/*
 * Shows a feed of posts with a one-post carousel above it, loading pages through PostsRepository
 * and appending each page to the RecyclerView. A PostsLoadTask copies the current page and the
 * filters from the fragment arguments onto the shared loader and calls load(). The loader's
 * callback, set in onCreateView, moves the first post into sliderPosts, appends the rest to items
 * and notifies the adapter. Loads start from onCreateView while MainApplication.sliderHomeLoaded
 * is false or forceRefresh is set, from setUserVisibleHint when the fragment becomes visible, and
 * from the scroll listener near the end of the list. Taps on a post or on the slider open
 * DetailActivity or WebViewActivity and may show an interstitial ad.
 */
package com.obrador.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.ButterKnife;

import com.obrador.DetailActivity;
import com.obrador.MainApplication;
import com.obrador.R;
import com.obrador.WebViewActivity;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import app.ui.AppConfig;
import app.ui.adapter.FeedAdapter;
import app.ui.listener.EndlessScrollListener2;
import app.ui.listener.RecyclerTouchListener;
import app.model.post.Post;
import app.network.ApiClient;
import app.network.PostsRepository;
import app.network.WpApi;
import app.util.GeneralHelpers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class SimpleHomeWithSliderFragment extends Fragment {

    /**
     * Current page number, starting at 1; the scroll listener advances it before each further
     * load.
     */
    public int page;
    public String category;
    public String searchQuery;
    public Integer tagId;
    public String excludeTags;

    public PostsRepository loader;
    /**
     * From arg_force; lets onCreateView load again after MainApplication.sliderHomeLoaded is
     * already set.
     */
    public boolean forceRefresh;
    public boolean resumed;

    /**
     * Holds only the latest page's list posts; cleared on every success, so its size is the number
     * just appended to items.
     */
    public List<Post> posts = new ArrayList<>();
    /**
     * Holds at most one post: the first post of the first successful load that returned more than
     * one.
     */
    public List<Post> sliderPosts = new ArrayList<>();
    /**
     * The adapter's backing list; typed Object, so the tap handler checks for Post before casting.
     */
    public List<Object> items = new ArrayList<>();

    public FeedAdapter adapter;
    /**
     * Set once a load is started so setUserVisibleHint does not start a second first-page load.
     */
    public boolean loadRequested;
    public LinearLayoutManager layoutManager;
    public InterstitialAd interstitialAd;

    /**
     * Total page count from the last successful load; it is 0 until then, so scrolling before any
     * success starts no load.
     */
    public int maxPage;

    public LinearLayout loadingView;
    public RelativeLayout loadingMoreView;
    public CarouselView carouselView;

    public SimpleHomeWithSliderFragment() {
        page = 1;
    }

    /**
     * Packs the filters into the arguments bundle under the keys that onCreate reads back; tag is
     * unboxed by putInt.
     */
    public static SimpleHomeWithSliderFragment newInstance(String category, String exclude, String search, boolean force, Integer tag) {
        SimpleHomeWithSliderFragment fragment = new SimpleHomeWithSliderFragment();
        Bundle args = new Bundle();
        args.putString("arg_category", category);
        args.putString("arg_exclude", exclude);
        args.putString("arg_search", search);
        args.putBoolean("arg_force", force);
        args.putInt("tags", tag);
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_home_with_slider, container, false);
        ButterKnife.bind(this, view);

        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);

        layoutManager = new LinearLayoutManager(getContext());
        loadingView = view.findViewById(R.id.loadingView);
        loadingMoreView = view.findViewById(R.id.loadingMoreView);
        RecyclerView recyclerView = view.findViewById(R.id.simpleHomeRecyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutAnimation(controller);
        adapter = new FeedAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.scheduleLayoutAnimation();


        recyclerView.addOnScrollListener(new EndlessScrollListener2(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Uses the fragment's own page counter, not the listener's page argument. Example:
                // with maxPage 3 after the first load, the next two calls load pages 2 and 3;
                // later calls keep raising page but start no task.
                ++SimpleHomeWithSliderFragment.this.page;
                if (SimpleHomeWithSliderFragment.this.page <= maxPage) {
                    loadingMoreView.setVisibility(View.VISIBLE);
                    new PostsLoadTask().execute(SimpleHomeWithSliderFragment.this.page);
                }
            }
        });
        // Created here without an ad; onResume requests one, and taps show it only once it has
        // loaded.
        interstitialAd = new InterstitialAd(view.getContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad));

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                if (items.get(position) instanceof Post) {
                    Post item = (Post) items.get(position);
                    // Links containing the site's host open in DetailActivity with the featured
                    // image as a shared element. All other links open in WebViewActivity.
                    if (item.link.contains(android.net.Uri.parse(AppConfig.baseUrl).getHost())) {
                        Intent intent = new Intent(getContext(), DetailActivity.class);
                        // SINGLE_TOP reuses a DetailActivity already at the top of the stack
                        // instead of adding a second one; the slider path does not set this flag.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("ARG_POSTID", item.id);
                        // DetailActivity gets the thumbnail only when the post has a featured
                        // image; the id, title and date are always sent.
                        if (item.betterFeaturedImage != null)
                            intent.putExtra("ARG_IMAGE", item.betterFeaturedImage.postThumbnail);
                        intent.putExtra("ARG_TITLE", item.title.text);
                        intent.putExtra("ARG_DATESTRING", item.date);

                        // Start activity with shared element
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.featImg), "featImg");
                        startActivity(intent, options.toBundle());
                    } else {
                        openWebPage(item.link, item.title.text);
                    }
                    // AppConfig.listTapCount is a click counter shared with slider clicks. After
                    // the increment, an ad is shown on counts 1, 3, 6, 9 and so on, but not on 2,
                    // 4, 5, 7. An ad shows only when interstitialAd.isLoaded() is true.
                    AppConfig.listTapCount++;
                    if (AppConfig.listTapCount == 1) {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    } else if (AppConfig.listTapCount % 3 == 0) {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        WpApi api = ApiClient.getRetrofit().create(WpApi.class);
        loader = new PostsRepository(api, getContext());

        // Both callbacks touch views only while resumed is true. onResume sets it and onPause clears it.
        loader.callback = new PostsRepository.PostsCallback() {
            @Override
            public void onFailure(String error) {
                if (resumed) {
                    loadingMoreView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(List<Post> loadedPosts, int loadPage, int maxPages) {
                if (resumed) {
                    loadingMoreView.setVisibility(View.GONE);
                    // maxPage is refreshed from every successful page.
                    maxPage = maxPages;
                    posts.clear();

                    // Example: a first page of 10 posts sends post 0 to sliderPosts and 9 to
                    // posts; a later page of 10 sends all 10 to posts because the slider is
                    // already full. A page of exactly one post goes straight to posts, so it never
                    // fills the slider.
                    if (loadedPosts.size() > 1) {
                        for (int i = 0; i < loadedPosts.size(); i++) {
                            if (sliderPosts.size() < 1)
                                sliderPosts.add(loadedPosts.get(i));
                            else posts.add(loadedPosts.get(i));
                        }

                    } else {
                        posts.addAll(loadedPosts);
                    }

                    items.addAll(posts);

                    // posts now holds only this page, so the new rows start at items.size() -
                    // posts.size(). Example: pages of 9 and then 10 list posts give the ranges (0,
                    // 9) and (9, 10).
                    adapter.notifyItemRangeInserted(items.size() - posts.size(), posts.size());

                    // Once a slider post exists the carousel is shown on every success, with a
                    // page count of 1, matching the single post sliderPosts can hold.
                    if (sliderPosts.size() > 0) {
                        carouselView.setVisibility(View.VISIBLE);
                        carouselView.setViewListener(sliderViewListener);
                        carouselView.setPageCount(1);
                    }


                    loadingView.setVisibility(View.GONE);


                    // onDataLoaded has an empty body and is final, so subclasses cannot hook in
                    // here.
                    onDataLoaded();
                }
            }
        };

        // The static flag lets only the first creation since it was last cleared load on its own;
        // restartApp in SettingsFragment clears it. Later creations load here only with
        // forceRefresh; otherwise setUserVisibleHint starts the load.
        if (!MainApplication.sliderHomeLoaded) {
            MainApplication.sliderHomeLoaded = true;
            loadRequested = true;
            Toast.makeText(getContext(), "Loading", Toast.LENGTH_SHORT).show();
            new PostsLoadTask().execute(page);
        } else {
            if (forceRefresh) {
                new PostsLoadTask().execute(page);
                loadRequested = true;
            }
        }

        return view;
    }

    public final void onDataLoaded() {
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so results that arrive from then on leave the views alone.
        this.resumed = false;
        super.onPause();
    }

    /**
     * Requests a fresh interstitial each time onResume runs, then marks the fragment resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdRequest adRequest = new AdRequest.Builder().build();
        // interstitialAd is created in onCreateView, which runs before onResume, so it exists
        // here.
        interstitialAd.loadAd(adRequest);
        this.resumed = true;
    }



    /**
     * AsyncTask runs doInBackground off the main thread, and execute() uses the default serial
     * executor, so tasks started here run one after another.
     */
    public class PostsLoadTask extends AsyncTask<Integer, Void, Void> {

        @Override
        public Void doInBackground(Integer... params) {

            Log.e("Site URL", ApiClient.baseUrl);
            // Every request goes through the one loader, so each task overwrites its page and
            // filters just before load(); results come back through loader.callback.
            loader.page = params[0];
            loader.setTagId(tagId);
            loader.category = category;
            loader.search = searchQuery;
            loader.excludeTags = excludeTags;
            loader.load();
            return null;
        }

    }


    /**
     * Builds the carousel page for a position by indexing sliderPosts, so the page count set in
     * onSuccess must not exceed its size.
     */
    public ViewListener sliderViewListener = new ViewListener() {
        @Override
        public View setViewForPosition(final int position) {
            View sliderView = getLayoutInflater().inflate(R.layout.slider_item_layout, null);
            ImageView sliderImageView = sliderView.findViewById(R.id.sliderImageView);
            TextView sliderTitle = sliderView.findViewById(R.id.sliderTitleView);
            TextView sliderCategory = sliderView.findViewById(R.id.sliderCategoryTitle);

            if (sliderPosts.get(position).betterFeaturedImage != null) {
                com.bumptech.glide.Glide.with(getActivity()).load(sliderPosts.get(position).betterFeaturedImage.postThumbnail).into(sliderImageView);
            } else {
                // Without a featured image the slider shows a solid color resource instead.
                com.bumptech.glide.Glide.with(getActivity()).load(R.color.md_red_200).into(sliderImageView);
            }
            GeneralHelpers.setFormattedText(sliderPosts.get(position).title.text, sliderTitle);

            // The category text view shows how long ago the post was published.
            sliderCategory.setText(GeneralHelpers.timeAgo(sliderPosts.get(position).date));


            sliderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same host rule as for list taps picks DetailActivity or WebViewActivity;
                    // here the shared element is the slider image.
                    if (sliderPosts.get(position).link.contains(android.net.Uri.parse(AppConfig.baseUrl).getHost())) {
                        Intent intent = new Intent(getContext(), DetailActivity.class);
                        intent.putExtra("ARG_POSTID", sliderPosts.get(position).id);
                        if (sliderPosts.get(position).betterFeaturedImage != null)
                            intent.putExtra("ARG_IMAGE", sliderPosts.get(position).betterFeaturedImage.postThumbnail);
                        intent.putExtra("ARG_TITLE", sliderPosts.get(position).title.text);
                        intent.putExtra("ARG_DATESTRING", sliderPosts.get(position).date);

                        // Start activity with shared element
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), sliderView.findViewById(R.id.sliderImageView), "featImg");
                        startActivity(intent, options.toBundle());
                    } else {
                        openWebPage(sliderPosts.get(position).link, sliderPosts.get(position).title.text);
                    }
                    // Shares AppConfig.listTapCount and the 1, 3, 6, 9 schedule with list taps, so
                    // taps in both places count toward the same ads.
                    AppConfig.listTapCount++;
                    if (AppConfig.listTapCount == 1) {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    } else if (AppConfig.listTapCount % 3 == 0) {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }

                }
            });
            return sliderView;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the keys written by newInstance; without arguments the filters and tagId stay
        // null.
        if (getArguments() != null) {
            category = getArguments().getString("arg_category");
            searchQuery = getArguments().getString("arg_search");
            // getInt returns 0 when the key is absent, so tagId is never null once arguments
            // exist.
            tagId = getArguments().getInt("tags");
            excludeTags = getArguments().getString("arg_exclude");
            forceRefresh = getArguments().getBoolean("arg_force");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is false until the view is attached, so a hint that arrives earlier starts
        // nothing; loadRequested prevents a second first-page load.
        if (this.isVisible() && isVisibleToUser && !this.loadRequested) {
            // we check that the fragment is becoming visible
            Toast.makeText(getContext(), "Loading", Toast.LENGTH_SHORT).show();
            new PostsLoadTask().execute(page);
            this.loadRequested = true;
        }
    }

    /**
     * Same extras as SettingsFragment.openWebPage: the address under "URL" and the heading under
     * "title".
     */
    public void openWebPage(String url, String title) {
        Intent webPage = new Intent(getActivity(), WebViewActivity.class);
        webPage.putExtra("URL", url);
        webPage.putExtra("title", title);
        startActivity(webPage);
    }

}
