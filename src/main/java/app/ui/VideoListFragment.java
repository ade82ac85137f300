/*
 * Lists YouTube results in a vertical RecyclerView with endless scrolling, in one of two modes
 * fixed at creation. Without a query argument it pages through channel items via getChannelVideos;
 * with a query it pages through playlist search results. onCreate reads the arguments,
 * onCreateView builds the adapter for the chosen mode and fires the first request, and each
 * response appends to the matching list and refreshes the adapter. nextPageToken and isLoading are
 * shared by both request paths and the scroll listener, and a tap opens PostListActivity for the
 * tapped item's playlist.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrador.PostListActivity;
import com.obrador.R;

import app.ui.adapter.FeedListAdapter;
import app.ui.listener.EndlessScrollListener;
import app.ui.listener.RecyclerTouchListener;
import app.model.playlist.PlaylistResponse;
import app.model.playlist.SearchItem;
import app.model.video.FeedItem;
import app.model.video.Playlist;
import app.network.ApiClient;
import app.network.WpApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListFragment extends Fragment {
    /**
     * Starts empty, so the first request carries no page token. Each successful response replaces
     * it with the next token, and a null or empty value means no further page is requested.
     */
    public String nextPageToken = "";
    public List<FeedItem> videoItems = new ArrayList<>();
    public List<SearchItem> playlistItems = new ArrayList<>();
    public FeedListAdapter adapter;
    /**
     * True while a request is in flight. The scroll listener checks it so that a second page is
     * not requested before the first one answers.
     */
    public boolean isLoading;
    public String searchQuery;

    public static VideoListFragment newInstance(String channelId, String query) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        // The key is spelled "chanelId" both here and in onCreate; the two must match for the
        // value to come back.
        args.putString("chanelId", channelId);
        args.putString("query", query);
        fragment.setArguments(args);
        return fragment;
    }

    public final void loadVideos() {
        isLoading = true;
        Call<Playlist> call = ApiClient.getRetrofit()
                .create(WpApi.class)
                .getChannelVideos(AppConfig.youtubePlaylistsUrl, "YOUR_YOUTUBE_API_KEY", AppConfig.youtubeChannelId, nextPageToken, "snippet,contentDetails", 25);
        Log.e("Making Request", "Url: " + call.request().url());
        call.enqueue(new Callback<Playlist>() {
            @Override
            public void onResponse(Call<Playlist> call, Response<Playlist> response) {
                isLoading = false;
                // An unsuccessful status or an empty body only clears isLoading. The token and the
                // list stay as they were, so the next scroll requests the same page again.
                if (response.isSuccessful())
                    if (response.body() != null) {
                        nextPageToken = response.body().nextPageToken;
                        videoItems.addAll(response.body().items);
                        adapter.notifyDataSetChanged();
                    }
            }

            @Override
            public void onFailure(Call<Playlist> call, Throwable t) {
                isLoading = false;
            }
        });
    }

    public void loadMoreVideos() {
        // isLoading is set before the token check, so when no next page exists it stays true and
        // onLoadMore stops calling this method for the life of the view.
        isLoading = true;
        if (nextPageToken != null && !nextPageToken.equals("")) {
            // The mode is chosen from searchQuery exactly as in onCreateView, so more results
            // always go to the list the adapter is showing.
            if (searchQuery == null)
                loadVideos();
            else
                loadPlaylists(searchQuery);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_playlists, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.playlistRecyclerView);
        // The adapter must exist before the first request below, because both response callbacks
        // call adapter.notifyDataSetChanged(). searchQuery is already set at this point because
        // onCreate runs before onCreateView.
        if (searchQuery == null)
            adapter = new FeedListAdapter(videoItems, getContext());
        else
            adapter = new FeedListAdapter(playlistItems, getContext(), true);

        recyclerView.setAdapter(adapter);

        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.scheduleLayoutAnimation();

        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public int getLoadingLayout(int position) {
                return R.layout.add_items;
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The toast and the request are both skipped while a page is still loading, so
                // fast scrolling fires at most one request at a time.
                if (!VideoListFragment.this.isLoading) {
                    Toast.makeText(VideoListFragment.this.getActivity(), "Loading more videos...", Toast.LENGTH_SHORT).show();
                    VideoListFragment.this.loadMoreVideos();
                }

            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Positions index the same list the adapter was built from, chosen by the same
                // searchQuery test.
                if (searchQuery == null) {
                    Intent detailIntent = new Intent(getContext(), PostListActivity.class);
                    // the tapped playlist's videos open under its title
                    detailIntent.putExtra("category_name", videoItems.get(position).getSnippet().title);
                    detailIntent.putExtra("playlistId", videoItems.get(position).id);
                    startActivity(detailIntent.putExtra("youtubeFrag", true).putExtra("yt_videos", true));
                } else {
                    Intent detailIntent = new Intent(getContext(), PostListActivity.class);
                    // the found playlist's videos open under its title
                    detailIntent.putExtra("category_name", playlistItems.get(position).snippet.title);
                    detailIntent.putExtra("playlistId", playlistItems.get(position).getId().playlistId);
                    startActivity(detailIntent.putExtra("youtubeFrag", true).putExtra("yt_videos", true));
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // The first page is requested only after the adapter and listeners are attached.
        if (searchQuery == null)
            loadVideos();
        else
            loadPlaylists(searchQuery);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String channelId = getArguments().getString("chanelId");
            // A missing query argument leaves searchQuery null, which selects the channel mode
            // everywhere else in this class.
            searchQuery = getArguments().getString("query");
        }
    }

    public final void loadPlaylists(String query) {
        isLoading = true;
        Call<PlaylistResponse> call = ApiClient.getRetrofit()
                .create(WpApi.class)
                .searchVideos(AppConfig.youtubeSearchUrl, "YOUR_YOUTUBE_API_KEY", query, AppConfig.youtubeChannelId, nextPageToken, "snippet", "playlist", 25);
        Log.e("Making Request", "Url: " + call.request().url());
        call.enqueue(new Callback<PlaylistResponse>() {
            @Override
            public void onResponse(Call<PlaylistResponse> call, Response<PlaylistResponse> response) {
                isLoading = false;
                if (response.isSuccessful())
                    if (response.body() != null) {
                        nextPageToken = response.body().nextPageToken;
                        playlistItems.addAll(response.body().items);
                        adapter.notifyDataSetChanged();
                    }
            }

            @Override
            public void onFailure(Call<PlaylistResponse> call, Throwable t) {
                // A failed search clears isLoading, shows a short "failed" toast and logs the
                // cause; the list is left unchanged.
                isLoading = false;
                Toast.makeText(getContext(), "failed", Toast.LENGTH_SHORT).show();
                Log.e("Error", "Msg: " + t.getLocalizedMessage());
            }
        });
    }

}
