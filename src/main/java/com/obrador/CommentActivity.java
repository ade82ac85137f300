/*
 * Lists the comments of one post, or the replies under one parent comment, fetched through
 * Retrofit. onCreate reads the post id, parent id and allow flag from the intent and builds a
 * CommentsLoader. It gives the loader a listener that fills the lower section of a two-section
 * FastAdapter and updates the title count. loadComments sets the page on that loader and enqueues
 * the call with a CommentCountsCallback, which is given the loader. Swipe-to-refresh reloads page
 * 1. The add button opens AddCommentActivity only when comments are allowed.
 */
package com.obrador;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppConfig;
import app.network.ApiClient;
import app.network.WpApi;
import app.network.CommentsLoader;
import app.network.CommentCountsCallback;
import app.ui.adapter.CommentItem;
import app.news.comment.Comment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class CommentActivity extends AppCompatActivity {
    
    /**
     * True only between onResume and onPause.
     */
    public boolean isResumed;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public Integer postId, parentId;
    public boolean allowComments;
    public CommentsLoader commentRequester;
    public Toolbar toolbar;
    public TextView pageTitle;
    public com.mikepenz.fastadapter.FastAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public WpApi apiService;
    /**
     * topSection is placed above bottomSection in the adapter; loaded comments go only into
     * bottomSection.
     */
    public com.mikepenz.fastadapter.adapters.ItemAdapter topSection = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    public com.mikepenz.fastadapter.adapters.ItemAdapter<com.mikepenz.fastadapter_extensions.items.ProgressItem> bottomSection = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
    public int currentPage = 1, pageLimit;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme index comes from shared preferences and defaults to 0. It is applied before
        // super.onCreate and setContentView so that the inflated views use it.
        int currentThemeCode = getSharedPreferences(AppConfig.sharedPrefName, Context.MODE_PRIVATE)
                .getInt("arg_theme_color", 0);
        setTheme(AppConfig.themeStyles[currentThemeCode]);
        AppConfig.setLocale(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        
        if(getIntent()!=null) {
            // Missing extras give 0 for both ids and false for allowComments, so adding comments
            // stays off unless the caller allows it.
            postId = getIntent().getIntExtra("comment_post", 0);
            parentId = getIntent().getIntExtra("comment_parent", 0);
            allowComments = getIntent().getBooleanExtra("allow_comments", false);
        }

        // A post id of 0 counts as none. As null, it is not copied onto the loader below, which
        // keeps its own postId.
        if(postId==0) postId = null;

        toolbar = findViewById(R.id.commentToolbar);
        pageTitle = findViewById(R.id.commentPageTitle);
        // The title starts with a count of 0 and is updated from the count that arrives with the
        // comments.
        pageTitle.setText(getResources().getString(R.string.comments_title, 0));

        progressBar = findViewById(R.id.commentsProgressBar);
        recyclerView = findViewById(R.id.commentsRecyclerView);

        swipeRefreshLayout = findViewById(R.id.commentSwipeToRefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always goes back to the first page.
                currentPage = 1;
                loadComments(currentPage);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.md_green_500),
                getResources().getColor(R.color.md_deep_purple_500),
                getResources().getColor(R.color.md_deep_orange_500),
                getResources().getColor(R.color.md_yellow_500)
        );
        
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_chevron_left));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(CommentActivity.this);
            }
        });

        Button newComment = findViewById(R.id.addCommentBtn);
        newComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same post and parent ids are passed on, so the add screen gets the thread
                // being viewed.
                if (allowComments) {
                    Intent intent = new Intent(getApplicationContext(), AddCommentActivity.class);
                    intent.putExtra("comment_post", postId);
                    intent.putExtra("arg_parent", parentId);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "New comments are not allowed on this posts", Toast.LENGTH_SHORT).show();
                }
            }
        });

        apiService = ApiClient.getRetrofit().create(WpApi.class);
        commentRequester = new CommentsLoader(apiService, getApplicationContext());
        if(postId!=null) commentRequester.postId = postId;
        // Unlike postId, parentId is copied unconditionally, including 0.
        commentRequester.parentId = parentId;
        commentRequester.listener = new CommentsLoader.CommentsListener() {
            @Override
            public void finish(List<Comment> posts, int commentCount, int totalPages) {
                bottomSection.clear();
                for (Comment post : posts)
                    ((com.mikepenz.fastadapter.adapters.ItemAdapter) bottomSection).add(new CommentItem(getApplicationContext(), post));
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // commentCount fills the placeholder in comments_title, as the 0 did at start.
                pageTitle.setText(getResources().getString(R.string.comments_title, commentCount));
            }

            @Override
            public void error() {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(), "Error connecting to server", Toast.LENGTH_SHORT).show();
            }
        };
        
        // setting the adapter to display the list of comments.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);


        // Replaces the initial bottomSection before the adapter is built. The adapter and the
        // listener therefore both work on this instance.
        bottomSection = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        // The array order sets the display order: topSection items first, then the comments.
        Collection sections = Arrays.asList(new com.mikepenz.fastadapter.adapters.ItemAdapter[]{topSection, bottomSection});
        // link every section to the adapter together with its position
        adapter = com.mikepenz.fastadapter.FastAdapter.with(sections);
        recyclerView.setAdapter(adapter);
        adapter.withSelectable(true);
        // allowComments is passed by value here, so later changes to the field do not reach the
        // click hook.
        adapter.withEventHook(new CommentItem.CommentClickAction(allowComments));
        // The first load runs only after the listener and adapter are in place, because the reply
        // fills bottomSection.
        loadComments(currentPage);
    }

    /**
     * The page is stored on the loader before the call is built, so the request and
     * CommentCountsCallback both see the same page. The response arrives asynchronously.
     */
    public final void loadComments(int page) {
        CommentsLoader loader = commentRequester;
        loader.page = page;
        // Every argument comes from the loader's fields, so search and orderBy are whatever the
        // loader currently holds.
        retrofit2.Call<List<Comment>> call = loader.api.getComments(loader.postId, loader.parentId, loader.page, loader.search, loader.orderBy);
        Log.e("Making Request", "To: " + call.request().url());
        call.enqueue(new CommentCountsCallback(loader));
    }
    
    /**
     * Goes through the back dispatcher. With no callbacks registered, this falls back to the
     * default Back behaviour, which finishes the screen.
     */
    public static void goBack(CommentActivity activity){
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(CommentActivity activity) {
        return activity.swipeRefreshLayout;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }


    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to the views inflated
        // in this screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
