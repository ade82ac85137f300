/*
 * Fetches recent posts of one category from the site's WordPress REST API with Volley, to show
 * them in a recycler view. onCreate shows the progress bar, expires any cached copy of the request
 * and queues it. SangamnerNewsParser and SangamnerNewsErrorListener are each given this activity
 * and can reach its views through the static getters.
 */
package com.obrador;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Cache;
import com.android.volley.toolbox.JsonArrayRequest;
import app.ui.AppConfig;
import app.ui.SangamnerNewsErrorListener;
import app.ui.SangamnerNewsParser;

public class SangamnerNewsActivity extends AppCompatActivity {
    public ProgressBar progressBar;

    public RecyclerView recyclerView;

    public String[] postIds ;
    public String[] postTitles ;
    public String[] postDates ;
    public String[] postLinks ;
    public String[] postImages ;
    public String[] postExcerpts ;
    public String[] postContents ;
    public String[] postAuthors ;
    public String[] postCategories ;
    public String[] authorNames, imageUrls, dateParts, positions, postFlags;

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sangamner_news);
        context = SangamnerNewsActivity.this;

        progressBar = findViewById(R.id.progressBarSangamnerNewsActivity);
        recyclerView = findViewById(R.id.recyclerViewSangamnerNewsActivity);

        progressBar.setVisibility(View.VISIBLE);
        // Asks for category 21 with 15 posts per page. _embed makes the API include linked
        // resources, such as featured media, inside each post.
        String url=AppConfig.baseUrl + "/wp-json/wp/v2/posts/?categories=21&per_page=15&_embed";
        JsonArrayRequest request = new JsonArrayRequest(url, new SangamnerNewsParser(this),new SangamnerNewsErrorListener(this));
        Cache cache = MainApplication.getInstance().getRequestQueue().getCache();

        // A Volley request uses its URL as its cache key, so this targets the same cached
        // entry.
        cache.invalidate(url, true);
        MainApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Static accessors that let code outside this class reach the views of a given instance.
     */
    public static RecyclerView getRecyclerView(SangamnerNewsActivity sangamnerNewsActivity) {
        return sangamnerNewsActivity.recyclerView;
    }

    public static ProgressBar getProgressBar(SangamnerNewsActivity sangamnerNewsActivity) {
        return sangamnerNewsActivity.progressBar;
    }

    public void ad_Banner(View view) {
        // Opens the site's home page in whichever app handles the link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.baseUrl + "/")));
    }

    public void back(View view) {
        finish();
    }
}
