/*
 * Shows up to 15 posts of category 46 from the site at AppConfig.baseUrl, requested as a JSON
 * array through MainApplication's shared Volley queue. onCreate shows the progress bar, then hands
 * the response to AhmednagarNewsCallback and errors to AhmednagarNewsErrorListener, both built
 * with this activity. The static getters return that activity's list and progress bar.
 */
package com.obrador;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonArrayRequest;

import app.ui.AppConfig;
import app.ui.AhmednagarNewsErrorListener;
import app.ui.AhmednagarNewsCallback;

public class AhmednagarNewsActivity extends AppCompatActivity {

    public Context context;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public String[] images, dates, links, ids, authors, categories, excerpts, contents;
    public String[] titles;

    public static RecyclerView getRecyclerView(AhmednagarNewsActivity activity) {
        return activity.recyclerView;
    }

    public static ProgressBar getProgressBar(AhmednagarNewsActivity activity) {
        return activity.progressBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ahmednagar_news);
        context = this;
        progressBar = findViewById(R.id.progressBarAhmednagarNewsActivity);
        recyclerView = findViewById(R.id.recyclerViewAhmednagarNewsActivity);
        RelativeLayout relativeLayout = findViewById(R.id.adsRelativeLatoutTop_AhmednagarNewsActivity);
        progressBar.setVisibility(View.VISIBLE);
        // _embed asks the WordPress REST API to include linked resources, such as author and
        // featured media, inside each post.
        String url = AppConfig.baseUrl + "/wp-json/wp/v2/posts/?categories=46&per_page=15&_embed";
        JsonArrayRequest postsListRequest = new JsonArrayRequest(url, new AhmednagarNewsCallback(this), new AhmednagarNewsErrorListener(this));
        // Drop any cached response for this URL so the list is fetched fresh
        MainApplication.getInstance().getRequestQueue().getCache().invalidate(url, true);
        MainApplication.getInstance().addToRequestQueue(postsListRequest);
    }

    /**
     * Takes a View so it matches the click-handler signature; it only closes the screen.
     */
    public void back(View view) {
        finish();
    }
}
