/*
 * Lists the videos of one playlist. newInstance stores the playlist id in the argument bundle, and
 * onCreate reads it back into playlistId. onCreateView builds the list, hands videoItems to a new
 * adapter and then calls loadVideos. loadVideos sends an asynchronous request and, on success,
 * appends the returned items to videoItems and redraws the adapter. The adapter must exist before
 * loadVideos runs, because the response handler calls it.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrador.R;

import app.network.ApiClient;
import app.network.WpApi;
import app.news.video.PlaylistVideos;
import app.news.video.VideoItem;
import app.ui.AppConfig;
import app.ui.adapter.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the videos of one YouTube playlist.
 */
public class PlaylistFragment extends Fragment {
    /**
     * Starts empty and is handed to the adapter; loadVideos only appends to it and never clears
     * it.
     */
    public List<VideoItem> videoItems = new ArrayList<>();
    public ItemListAdapter adapter;
    /**
     * Stays null when the fragment was created without arguments, and that null is then sent as
     * the playlist in the request.
     */
    public String playlistId;

    /**
     * The query is not used: a playlist's videos are listed whole.
     */
    public static PlaylistFragment newInstance(String playlistId, String query) {
        PlaylistFragment fragment = new PlaylistFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads; otherwise playlistId stays null.
        args.putString("playlistId", playlistId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards fragments built with the plain constructor, which have no argument bundle.
        if (getArguments() != null)
            playlistId = getArguments().getString("playlistId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_playlists, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.playlistRecyclerView);
        // Built before loadVideos so that the response handler has an adapter to notify.
        adapter = new ItemListAdapter(videoItems, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Runs on every view creation, so a recreated view sends a new request and appends its
        // items to those already held.
        loadVideos();
        return v;
    }

    public void loadVideos() {
        Call<PlaylistVideos> call = ApiClient.getRetrofit()
                .create(WpApi.class)
                .getPlaylistVideos(AppConfig.youtubePlaylistItemsUrl, "YOUR_YOUTUBE_API_KEY", AppConfig.youtubeChannelId, null, playlistId, "snippet", 25);
        // Retrofit runs the request off the main thread and delivers both callbacks on the main
        // thread on Android, so the adapter can be touched directly.
        call.enqueue(new Callback<PlaylistVideos>() {
            @Override
            public void onResponse(Call<PlaylistVideos> call, Response<PlaylistVideos> response) {
                // A non-2xx status or an empty body adds nothing and leaves the list as it was.
                if (response.isSuccessful() && response.body() != null) {
                    videoItems.addAll(response.body().items);
                    adapter.notifyDataSetChanged();
                }
            }

            // A network failure leaves the list unchanged and shows no message.
            @Override
            public void onFailure(Call<PlaylistVideos> call, Throwable t) {
            }
        });
    }
}
