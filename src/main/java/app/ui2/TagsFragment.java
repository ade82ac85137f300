/*
 * Lists the site's tags in pages. onCreateView requests page 1 and adds an endless-scroll listener
 * that asks for the next page while page is below totalPages. Each successful response updates
 * totalPages from the x-wp-totalpages header and appends its tags to the adapter. The page and
 * totalPages fields hold the paging state between these calls.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.tags.Tag;
import app.network.ApiClient;
import app.network.WpApi;
import app.ui.adapter.TagsAdapter;

import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;
import com.obrador.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The site's tags, page by page; a tap opens the tag's posts (TagsAdapter).
 */
public class TagsFragment extends Fragment {

    public TagsAdapter adapter;
    public ProgressBar progressBar;
    /**
     * totalPages stays 0 until the first response, so scrolling before then requests nothing more.
     */
    public int page = 1, totalPages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tags, container, false);
        progressBar = view.findViewById(R.id.tagsProgressBar);
        RecyclerView recyclerView = view.findViewById(R.id.tagsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TagsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int currentPage) {
                // The listener's own currentPage is ignored in favour of the page field; with
                // totalPages 3, the pages requested are 2, then 3, and then the check fails.
                if (page < totalPages) {
                    // page is incremented before the call, so it records the page just requested.
                    loadTags(++page);
                }
            }
        });
        loadTags(page);
        return view;
    }

    public void loadTags(int page) {
        ApiClient.getRetrofit().create(WpApi.class).getTags(page, null, null, null).enqueue(new Callback<List<Tag>>() {
            @Override
            public void onResponse(Call<List<Tag>> call, Response<List<Tag>> response) {
                // Hidden on every response, successful or not.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        // Integer.parseInt(null) throws NumberFormatException, so a missing header
                        // also falls into the catch.
                        totalPages = Integer.parseInt(response.headers().get("x-wp-totalpages"));
                    } catch (NumberFormatException e) {
                        // missing or malformed paging header: keep the previous value
                    }
                    // Appended, not replaced, so the pages add up in the order their responses
                    // arrive.
                    adapter.tags.addAll(response.body());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<Tag>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "Error connecting to server", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
