/*
 * Shows a news list for one category. onCreate shows a progress bar, queues a Volley request to
 * the site's WordPress REST API, and hands the reply to AkoleNewsCallback and any failure to
 * AkoleNewsErrorListener. Both get this activity and reach its list and progress bar through the
 * static getters. For that reason the views must be found before the request is queued.
 */
package com.obrador;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonArrayRequest;
import app.ui.AppConfig;
import app.ui.AkoleNewsCallback;
import app.ui.AkoleNewsErrorListener;

public class AkoleNewsActivity extends AppCompatActivity {
    public Context context;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public String[] titles, images, dates, authors, excerpts, links, categories, ids, slugs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akole_news);



        context = AkoleNewsActivity.this;

        progressBar = findViewById(R.id.progressBarAkoleNewsActivity);
        recyclerView = findViewById(R.id.recyclerViewAkoleNewsActivity);

        progressBar.setVisibility(View.VISIBLE);

        // The query asks for posts in category 22, at most 15 per page, with _embed so that linked
        // data comes back in the same reply.
        JsonArrayRequest newRequest = new JsonArrayRequest(AppConfig.baseUrl + "/wp-json/wp/v2/posts/?categories=22&per_page=15&_embed", new AkoleNewsCallback(AkoleNewsActivity.this), new AkoleNewsErrorListener(AkoleNewsActivity.this));
        MainApplication.getInstance().addToRequestQueue(newRequest);

        // Marks the cached entry for this same URL as fully expired (the true flag). A later
        // request for it then goes back to the network instead of being answered from the cache.
        MainApplication.getInstance().getRequestQueue().getCache().invalidate(AppConfig.baseUrl + "/wp-json/wp/v2/posts/?categories=22&per_page=15&_embed", true);
    }

    public static RecyclerView getRecyclerView(AkoleNewsActivity akoleNewsActivity) {
        return akoleNewsActivity.recyclerView;
    }

    public static ProgressBar getProgressBar(AkoleNewsActivity akoleNewsActivity) {
        return akoleNewsActivity.progressBar;
    }

    public void ad_Banner(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.baseUrl + "/latest-marathi-news/"));
        startActivity(intent);
    }

    public void back(View view) {
        finish();
    }
}
