/*
 * Shows a vertical list of mixed entries, the categories, each section and a trailing marker,
 * fetched in one request through MixedContentPager. A load starts when the view is built if the
 * forceload argument is set, otherwise the first time the fragment becomes visible.
 * Pull-to-refresh also starts one and empties the list first. Each load builds a new pager. On
 * success it appends to contentItems, the same list the adapter was given, then notifies the
 * adapter.
 */
package com.obrador.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.obrador.MainApplication;
import com.obrador.R;

import app.network.ApiClient;
import app.news.network.MixedContentPager;
import app.network.WpApi;
import app.model.settings.SettingsResponse;
import app.ui.adapter.MixedContentAdapter;
import app.ui.adapter.PostListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MixedContentFragment extends Fragment {
    public SwipeRefreshLayout swipeRefreshLayout;

    public boolean forceLoad;
    public MixedContentAdapter contentAdapter;
    /**
     * Shared with MixedContentAdapter by reference; it is changed in place and then the adapter is
     * notified.
     */
    public List<Object> contentItems;
    /**
     * Appended as the last entry after each successful load.
     */
    private static final Integer ADD_ITEM_MARKER = 6;
    /**
     * Set once a load has started, so that becoming visible later does not start a second one.
     */
    public boolean loadStarted;

    public MixedContentFragment() {
        contentItems = new ArrayList<>();
    }

    public static MixedContentFragment newInstance(boolean forceLoad) {
        MixedContentFragment fragment = new MixedContentFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putBoolean("forceload", forceLoad);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The long-press listener MixedContentAdapter hands to its section lists.
     */
    public interface LongClickListener extends PostListAdapter.ItemLongClickListener {
    }

    public final void loadContent() {
        // The spinner shows for every load, including the one started from setUserVisibleHint.
        swipeRefreshLayout.setRefreshing(true);

        WpApi wpApi = ApiClient.getRetrofit().create(WpApi.class);
        MixedContentPager mixedContentPager = new MixedContentPager(wpApi, getContext());

        mixedContentPager.listener = new MixedContentPager.ContentListener() {
            @Override
            public void onSuccess(SettingsResponse settingsResponse) {
                // After the first successful load that finds the spinner showing, pull-to-refresh
                // is turned off.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                }

                // Entries are appended in order: the categories object, each section, then the
                // marker; with 3 sections the list grows by 5.
                contentItems.add(settingsResponse.categories);
                contentItems.addAll(settingsResponse.sections);
                contentItems.add(ADD_ITEM_MARKER);
                contentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                // On error only the spinner stops; the list is left as it was.
                swipeRefreshLayout.setRefreshing(false);
            }
        };

        mixedContentPager.load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mixed_content, container, false);
        ButterKnife.bind(this, rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);

        Log.e("Section Count", String.valueOf(MainApplication.sections.size()));

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.md_green_500),
                getResources().getColor(R.color.md_deep_purple_500),
                getResources().getColor(R.color.md_deep_orange_500),
                getResources().getColor(R.color.md_yellow_500)
        );

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared first, because onSuccess appends rather than replaces.
                contentItems.clear();
                contentAdapter.notifyDataSetChanged();
                loadContent();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        contentAdapter = new MixedContentAdapter(contentItems, getActivity());
        recyclerView.setAdapter(contentAdapter);

        contentAdapter.listener = new LongClickListener() {

        };

        // The adapter is set before this load, so a response always finds it.
        if (forceLoad) {
            loadStarted = true;
            loadContent();
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            // Without arguments forceLoad stays false, and loading waits for the fragment to
            // become visible.
            forceLoad = getArguments().getBoolean("forceload");
        }

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // isVisible is false until the view is attached, so a hint that arrives earlier starts no
        // load.
        if (this.isVisible() && visible) {
            // we check that the fragment is becoming visible
            if (!loadStarted) {
                loadContent();

                loadStarted = true;
            }

        }
    }
}
