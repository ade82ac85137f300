/*
 * Loads the newest posts of one WordPress category and shows them in a list, with a progress bar
 * made visible before the request is sent. The request goes through MainApplication's shared
 * Volley queue, and MaharastraNewsParser and MaharastraNewsErrorListener are each given this
 * activity. The static getters return its progress bar and list.
 */
package com.obrador;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Cache;
import com.android.volley.toolbox.JsonArrayRequest;

import app.ui.AppConfig;
import app.ui.MaharastraNewsErrorListener;
import app.ui.MaharastraNewsParser;

public class MaharastraNewsActivity extends AppCompatActivity {


    public Context context;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    public String[] excerpts;
    public String[] titles;
    public String[] postIds;
    public String[] imageUrls;
    public String[] links;
    public String[] contents;
    public String[] dates;
    public String[] authors;
    public String[] categoryNames;
    public String[] postDates, postTitles, postExcerpts, authorNames, dateParts, positions, postFlags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maharastra_news);

        this.context = this;
        progressBar = findViewById(R.id.progressBarMaharastraNewsActivity);
        recyclerView = findViewById(R.id.recyclerViewMaharastraNewsActivity);

        final RelativeLayout adsRelativeLayout = findViewById(R.id.adsRelativeLatoutTop_MaharastraNewsActivity);
        progressBar.setVisibility(View.VISIBLE);
        // WordPress REST query: category 20, at most 15 posts, with _embed adding linked data such
        // as authors and featured media to each post.
        String url = AppConfig.baseUrl + "/wp-json/wp/v2/posts/?categories=20&per_page=15&_embed";
        JsonArrayRequest request = new JsonArrayRequest(url,
                new MaharastraNewsParser(MaharastraNewsActivity.this), new MaharastraNewsErrorListener(MaharastraNewsActivity.this));
        MainApplication.getInstance().addToRequestQueue(request);
        // Marking the cached entry for this URL fully expired means the next request for it goes
        // to the network rather than being served from cache.
        Cache requestCache = MainApplication.getInstance().getRequestQueue().getCache();
        requestCache.invalidate(url, true);

    }

    public void back(View v) {
        finish();
    }

    public static ProgressBar getProgressBar(MaharastraNewsActivity newsActivity) {
        return newsActivity.progressBar;
    }

    public static RecyclerView getRecyclerView(MaharastraNewsActivity newsActivity) {
        return newsActivity.recyclerView;
    }
}
