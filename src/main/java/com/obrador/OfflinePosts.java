/*
 * Shows the posts saved in the local database as a list and keeps that list in step with swipes
 * and drags. onCreate sets up the toolbar and a RecyclerView, using a FastAdapter over
 * sectionAdapter and an ItemTouchHelper whose callbacks come back to this activity. It then starts
 * FetchPostsTask, which reads every post off the main thread and appends each one to both posts
 * and sectionAdapter. A tap reads the post at the tapped row to open DetailActivity. A swipe
 * removes one row and one list entry and hands that post to DeletePostTask, and a drag moves the
 * entry in both places.
 */
package com.obrador;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.AppConfig;
import app.news.PostItem;
import app.model.post.Post;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback;
import com.mikepenz.fastadapter_extensions.swipe.SimpleSwipeCallback;
import com.mikepenz.fastadapter_extensions.swipe.SimpleSwipeDragCallback;
import com.obrador.database.PostsDatabase;

import com.mikepenz.fastadapter_extensions.utilities.DragDropUtil;
import com.mikepenz.iconics.IconicsDrawable;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved posts from the local database. Swiping a row deletes that post, and dragging
 * reorders the rows on screen. Row positions line up with the posts list only because both are
 * filled, emptied and moved together.
 */
public class OfflinePosts extends AppCompatActivity
        implements ItemTouchCallback, SimpleSwipeCallback.ItemSwipeCallback {

    @BindView(R.id.offlineRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.offlineSwipeToRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbarOffline)
    public Toolbar toolbar;

    /**
     * Holds the rows on screen; adapter wraps it at index 0, so the positions passed to the click,
     * move and swipe callbacks are positions in this adapter.
     */
    public ItemAdapter sectionAdapter = new ItemAdapter<>();
    public FastAdapter adapter;
    /**
     * Has the same length and order as sectionAdapter's items, so any change to one must be made
     * to the other at the same index.
     */
    public List<Post> posts = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public SimpleDragCallback swipeCallback;
    public ItemTouchHelper touchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppConfig.setLocale(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_posts);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_chevron_left);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        // The toolbar's up arrow acts like the system back action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.md_green_500),
                getResources().getColor(R.color.md_deep_purple_500),
                getResources().getColor(R.color.md_deep_orange_500),
                getResources().getColor(R.color.md_yellow_500));

        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_bottom);

        // Drawables shown behind a swiped item
        IconicsDrawable deleteIcon = new IconicsDrawable(OfflinePosts.this);
        deleteIcon.icon("Delete");
        deleteIcon.color(Color.RED);
        deleteIcon.sizeDp(24);


        IconicsDrawable saveIcon = new IconicsDrawable(OfflinePosts.this);
        saveIcon.icon("Save");
        saveIcon.color(Color.GREEN);
        saveIcon.sizeDp(24);


        layoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutAnimation(controller);
        adapter = new FastAdapter().addAdapter(0, sectionAdapter);
        adapter.withSelectable(true);
        adapter.withOnClickListener(new OnClickListener() {
            @Override
            public boolean onClick(View v, IAdapter source, IItem item, int position) {
                // Every extra comes from the Post at the tapped row. ARG_IMAGE is added only when
                // the post has a featured image, so DetailActivity may find it absent, and
                // ARG_OFFLINE marks the saved list as the source.
                Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
                // The position is used as an index into posts, which a drag reorders with the rows.
                intent.putExtra("ARG_POSTID", posts.get(position).id);
                if (posts.get(position).betterFeaturedImage != null) {
                    intent.putExtra("ARG_IMAGE", posts.get(position).betterFeaturedImage.url);
                }
                intent.putExtra("ARG_TITLE", posts.get(position).title.rendered);
                intent.putExtra("ARG_DATESTRING", posts.get(position).date);
                intent.putExtra("ARG_OFFLINE", true);
                // The featImg view inside the tapped row is passed as a shared element named
                // "featImg" for the transition into DetailActivity.
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(OfflinePosts.this, v.findViewById(R.id.featImg), "featImg");
                startActivity(intent, options.toBundle());
                // Returning false reports the click as not consumed, which leaves it open to the
                // adapter's further handling.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // Plays the bottom-up layout animation on the next layout pass, so the rows animate in
        // when they are first laid out.
        recyclerView.scheduleLayoutAnimation();

        int mainColor = ContextCompat.getColor(OfflinePosts.this, R.color.md_red_600);

        // This activity is passed as both the move callback and the swipe callback.
        // ItemTouchHelper.LEFT sets the swipe direction, and deleteIcon is drawn on mainColor
        // behind a row swiped left.
        swipeCallback = new SimpleSwipeDragCallback(OfflinePosts.this, OfflinePosts.this, deleteIcon, ItemTouchHelper.LEFT, mainColor);

        // The cast holds because swipeCallback was just assigned a SimpleSwipeDragCallback, and
        // that type exposes the right-swipe background and icon setters.
        SimpleSwipeDragCallback callback = (SimpleSwipeDragCallback) swipeCallback;
        callback.withBackgroundSwipeRight(ContextCompat.getColor(OfflinePosts.this, R.color.md_red_600));
        callback.withLeaveBehindSwipeRight(saveIcon);

        // Once the helper is attached, drags and swipes on rows reach itemTouchOnMove and
        // itemSwiped.
        touchHelper = new ItemTouchHelper(swipeCallback);
        touchHelper.attachToRecyclerView(recyclerView);

        // The list stays empty until this task finishes and adds the rows.
        new FetchPostsTask().execute();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy fonts apply to the views inflated in this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Called at each step of a drag. For example, moving 0 to 2 in [A,B,C]: posts.remove(0)
     * returns A and leaves [B,C], then add(2, A) gives [B,C,A], which matches the adapter's new
     * order.
     */
    @Override
    public boolean itemTouchOnMove(int fromPosition, int toPosition) {
        // Moves the item inside the adapter
        DragDropUtil.onMove(sectionAdapter, fromPosition, toPosition);
        // The posts list moves the same way, so taps and swipes still index it by row.
        posts.add(toPosition, posts.remove(fromPosition));
        // Returning true tells ItemTouchHelper the move was accepted.
        return true;
    }

    /**
     * Both removals use the same position, so posts stays aligned with the rows. For example,
     * swiping row 1 of [A,B,C] leaves [A,C] in both, and B is deleted from the database in the
     * background.
     */
    @Override
    public void itemSwiped(int position, int direction) {
        sectionAdapter.remove(position);
        new DeletePostTask().execute(posts.remove(position));
    }

    /**
     * Nothing to do on drop, because itemTouchOnMove has already moved both the row and posts at
     * every step.
     */
    @Override
    public void itemTouchDropped(int position, int selectedPosition) {
    }

    /**
     * Reads every saved post on a background thread, then adds them to the list on the main thread
     * in onPostExecute.
     */
    public class FetchPostsTask extends AsyncTask<Void, Void, List<Post>> {

        @Override
        public List<Post> doInBackground(Void... voids) {
            PostsDatabase db = PostsDatabase.getInstance(getApplicationContext());
            Log.e("PostsDao", "Fetching posts");
            return db.postDao().getAll();
        }

        @Override
        public void onPostExecute(List<Post> list) {
            super.onPostExecute(list);
            // Stops the refresh spinner if one is showing.
            if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
            // Adds to posts and to the adapter in the same order, one PostItem per post, so posts
            // index i is row i.
            posts.addAll(list);
            for (Post post : list) {
                sectionAdapter.add(new PostItem(post, getApplicationContext(), 2));
            }
            Log.e("PostsDao", "Fetched posts " + list.size());
        }
    }

    /**
     * Deletes one post from the database off the main thread; its row has already been removed by
     * itemSwiped.
     */
    public class DeletePostTask extends AsyncTask<Post, Void, Void> {

        @Override
        public Void doInBackground(Post... posts) {
            PostsDatabase db = PostsDatabase.getInstance(getApplicationContext());
            db.postDao().delete(posts[0]);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
