/*
 * Shows a pull-to-refresh list of posts mixed with other items, and puts a featured-posts fragment
 * in a frame on the same screen. onCreate reads filter values from the arguments, onCreateView
 * builds the list and may start the first load, and setUserVisibleHint starts it later for lists
 * that skipped it. PostLoadTask builds a PostsRequest from pageNumber and the filters on a
 * background thread and hands a PostListCallback holding this fragment to it. Tapping a post opens
 * DetailActivity or a web view and sometimes shows an interstitial ad; onResume and onPause toggle
 * canLoadPosts, which gates refreshes.
 */
package com.obrador.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obrador.DetailActivity;
import com.obrador.MainApplication;
import com.obrador.R;
import com.obrador.WebViewActivity;

import app.ui.AppConfig;
import app.ui.adapter.FeedAdapter;
import app.core.callback.PostListCallback;
import app.ui.listener.RecyclerTouchListener;
import app.model.post.FeaturedImage;
import app.model.post.Post;
import app.network.ApiClient;
import app.core.network.PostsRequest;
import app.network.WpApi;

import java.util.ArrayList;
import java.util.List;

public class PostListFragment extends Fragment {

    public LinearLayout loadingView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filled by the ButterKnife binding, not by findViewById; loadFeaturedPost makes it visible.
     */
    public FrameLayout featuredPostsFrame;
    public LinearLayout errorView;
    public TextView featuredPostsLayoutTitle;
    public List<Post> featuredPosts = new ArrayList<>();


    public FeedAdapter postAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Filter values copied from the arguments in onCreate and read by each PostLoadTask.
     */
    public int categoryId;
    public String postCategory;
    public String postType;
    public String postSearch;
    public boolean showFeatured;

    /**
     * Set once a first load has started, so setUserVisibleHint does not start a second one.
     */
    public boolean initialLoadDone = false;

    /**
     * Page sent with each request, starting at 1; a pull-to-refresh resets it to 1.
     */
    public int pageNumber = 1;
    public int pageSize;
    public int pageIndex;
    public int itemsPerPage = 6;
    /**
     * True only between onResume and onPause; a refresh loads nothing while it is false.
     */
    public boolean canLoadPosts;
    public boolean hasMorePages;
    public InterstitialAd interstitialAd;

    /**
     * The same list object is handed to FeedAdapter, so its contents are what the list shows; it
     * holds posts and other objects, and taps only act on Post entries.
     */
    public List<Object> items = new ArrayList<>();
    public List<UnifiedNativeAd> adItems = new ArrayList<>();

    public View rootView;



    public PostListFragment() {
    }

    /**
     * Stores search, category, showFeatured and categoryId under keys param2 to param5; onCreate
     * reads them back by the same keys, so both must change together.
     */
    public static PostListFragment newInstance(String category, String search, String exclude, boolean showFeatured, int postsCount, int categoryId) {
        PostListFragment fragment = new PostListFragment();
        Bundle args = new Bundle();
        args.putString("param2", search);
        args.putString("param3", category);
        args.putBoolean("param4", showFeatured);
        args.putInt("param5", categoryId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_post_list, container, false);

        rootView = view;
        // Fills errorView, featuredPostsFrame and featuredPostsLayoutTitle; this must happen
        // before loadFeaturedPost uses featuredPostsFrame.
        ButterKnife.bind(this, view);

        RecyclerView recyclerView = view.findViewById(R.id.postListRecyclerView);

        loadingView = view.findViewById(R.id.loadingView);

        swipeRefreshLayout = view.findViewById(R.id.listSwipeToRefresh);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // When online and resumed, the list restarts from page 1 and the featured frame is
                // rebuilt. Offline, the spinner is stopped here, since no load will run to end it.
                if (isNetworkConnected(PostListFragment.this)) {
                    if (canLoadPosts) {
                        pageNumber = 1;
                        new PostLoadTask().execute();
                        loadFeaturedPost();
                    }

                } else {
                    Toast.makeText(getContext(), "No network available", Toast.LENGTH_SHORT).show();

                    if(swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }



            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.md_green_500), getResources().getColor(R.color.md_deep_purple_500),
                getResources().getColor(R.color.md_deep_orange_500), getResources().getColor(R.color.md_yellow_500));

        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);


        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutAnimation(controller);
        // The adapter wraps the fragment's own items list rather than a copy.
        recyclerView.setAdapter((postAdapter = new FeedAdapter(items)));
        recyclerView.scheduleLayoutAnimation();

        // Created here but first loaded in onResume, which runs after onCreateView, so the field
        // is set by then.
        interstitialAd = new InterstitialAd(rootView.getContext());

        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad));



        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (items.get(position) instanceof Post) {
                    Post linkPost = (Post) items.get(position);

                    // A link containing the host of AppConfig.baseUrl opens in DetailActivity with
                    // the post id, title, date and, when an image with a source URL exists, its
                    // thumbnail; any other link goes to WebViewActivity. The check is a substring
                    // test, so the host may appear anywhere in the link.
                    if (linkPost.link.contains(android.net.Uri.parse(AppConfig.baseUrl).getHost())) {
                        Intent intent = new Intent(getContext(), DetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("ARG_POSTID", linkPost.id);
                        FeaturedImage featuredImage = linkPost.betterFeaturedImage;
                        if (featuredImage != null && featuredImage.sourceUrl != null) {
                            intent.putExtra("ARG_IMAGE", linkPost.betterFeaturedImage.postThumbnail);
                        }
                        intent.putExtra("ARG_TITLE", linkPost.title.rendered);
                        intent.putExtra("ARG_DATESTRING", linkPost.date);
                        ActivityOptionsCompat options = ActivityOptionsCompat
                                .makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.featImg), "featImg");
                        startActivity(intent, options.toBundle());
                    } else {

                        openWebView(linkPost.link,linkPost.title.rendered);

                    }


                    // Show an interstitial on the first opened post and on every third one after that
                    AppConfig.listTapCount++;
                    // AppConfig.listTapCount is static, so taps on every list count together.
                    // Counts 1, 3, 6 and 9 show the ad while 2, 4, 5 and 7 do not, and only when
                    // an ad has finished loading.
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


        // Only the first list created loads at once; later ones load here only when showFeatured is set
        if (!MainApplication.postListLoaded) {
            // A process-wide flag: the first list to reach here claims the immediate load.
            MainApplication.postListLoaded = true;
            initialLoadDone = true;
            new PostLoadTask().execute();

        } else {
            // Returning here skips both loads and leaves initialLoadDone false, so the load waits
            // for setUserVisibleHint.
            if (!showFeatured)
                return view;

            new PostLoadTask().execute();
            initialLoadDone = true;
        }

        loadFeaturedPost();

        return view;
    }


    /**
     * Uses the activity's fragment manager, so the fragment must be attached; no back-stack entry
     * is made, so Back does not undo the replacement.
     */
    public void replaceFragment(int container, Fragment fragment, String tag) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(container, fragment, tag);
        ft.disallowAddToBackStack();
        ft.commit();
    }

    void loadFeaturedPost() {
        // Each call swaps in a new RelatedPostsFragment tagged "featuredPost", so repeated
        // refreshes replace the old one instead of stacking.
        replaceFragment(R.id.featuredPostsFrame,
                RelatedPostsFragment.newInstance(5, "414", null), "featuredPost");
        featuredPostsFrame.setVisibility(View.VISIBLE);

    }
    /**
     * The web view screen receives the link under "URL" and the heading under "title".
     */
    public void openWebView(String url, String title){
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the filters keep their defaults: null strings, false and 0.
        if (getArguments() != null) {
            postType = getArguments().getString("param1");
            postCategory = getArguments().getString("param3");
            postSearch = getArguments().getString("param2");
            showFeatured = getArguments().getBoolean("param4");
            categoryId = getArguments().getInt("param5");
        }
    }

    // Loads the list the first time the page becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view exists and is attached, so a hint that arrives
        // earlier starts nothing.
        if (isVisible() && isVisibleToUser) {


            if (!initialLoadDone) {
                new PostLoadTask().execute();
                loadFeaturedPost();
                initialLoadDone = true;
            }

        }
    }

    /**
     * doInBackground reads the fragment's fields from a background thread; onPostExecute runs on
     * the main thread once doInBackground returns.
     */
    public class PostLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            Log.e("Making Request", "Making Post List Request");
            WpApi api = ApiClient.getRetrofit().create(WpApi.class);
            PostsRequest request = new PostsRequest(api, getContext());
            request.page = getPageNumber();


            request.type = postType;
            request.search = postSearch;
            request.category = postCategory;
            // Zero, the default when no id was passed, leaves the request's own categoryId
            // untouched.
            if(getCategoryId()> 0) {
                request.categoryId = getCategoryId();
            }
            // Results reach the list through this callback, which is given the fragment itself.
            request.listener = new PostListCallback(PostListFragment.this);

            request.execute();
            return null;
        }



        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onLoadFinished();
        }
    }

    private void onLoadFinished() {
    }

    private  int getPageNumber() {
        return pageNumber;
    }

    public  int getCategoryId() {
        return categoryId;
    }

    /**
     * Needs an attached activity; returns false when there is no active network as well as when
     * the active one is not connected.
     */
    public static boolean isNetworkConnected(PostListFragment fragment) {
        ConnectivityManager cm = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        return ni != null && ni.isConnected();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Blocks refresh-triggered loads while the fragment is paused.
        canLoadPosts = false;
    }

    @Override
    public void onResume() {
        super.onResume();
            // Every resume requests a fresh interstitial, so an ad may be ready by the next tap.
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            canLoadPosts = true;
    }




}
