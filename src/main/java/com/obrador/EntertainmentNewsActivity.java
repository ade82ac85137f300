/*
 * Shows a spinner, then queues one Volley JSON-array request for the embedded posts of a single
 * category. From there the parser and error listener, each given this activity, handle the reply
 * and can reach the list and spinner through the two static getters. The public string arrays are
 * never read or written in this file.
 */
package com.obrador;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonArrayRequest;

import app.ui.AppConfig;
import app.ui.EntertainmentNewsErrorListener;
import app.ui.EntertainmentNewsParser;

/**
 * Loads up to 15 embedded posts of the entertainment category (47). EntertainmentNewsParser fills
 * the list and EntertainmentNewsErrorListener handles failures.
 */
public class EntertainmentNewsActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, so code holding the activity can use it as a Context.
     */
    public Context context;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public String[] titles, links, dates, images, authors, ids, excerpts, slugs, contents;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment_news);
        context = this;

        progressBar = findViewById(R.id.progressBarEntertainmentNewsActivity);
        recyclerView = findViewById(R.id.recyclerViewEntertainmentNewsActivity);

        // The spinner is shown before the request is queued; nothing in this class hides it again,
        // so that is left to the reply handlers.
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConfig.baseUrl + "/wp-json/wp/v2/posts/?categories=47&per_page=15&_embed";
        JsonArrayRequest request = new JsonArrayRequest(url, new EntertainmentNewsParser(this), new EntertainmentNewsErrorListener(this));
        MainApplication.getInstance().addToRequestQueue(request);
        // Right after queuing, the cached entry for this exact URL is fully expired, so a later
        // launch fetches the list again rather than being answered from the cache.
        MainApplication.getInstance().getRequestQueue().getCache().invalidate(url, true);
    }

    /**
     * Static accessors give the handlers the views; both return null until onCreate has run
     * findViewById.
     */
    public static RecyclerView getRecyclerView(EntertainmentNewsActivity entertainmentNewsActivity) {
        return entertainmentNewsActivity.recyclerView;
    }

    public static ProgressBar getProgressBar(EntertainmentNewsActivity entertainmentNewsActivity) {
        return entertainmentNewsActivity.progressBar;
    }

    /**
     * Closes the screen; the single View parameter gives it the shape of a click handler.
     */
    public void back(View view) {
        finish();
    }
}
