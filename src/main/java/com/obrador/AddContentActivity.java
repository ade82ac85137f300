/*
 * Keeps a user-orderable list of site categories, stored through CategoryDatabase and shown in a
 * FastAdapter list. onCreate sets up the list, swipe refresh, endless scrolling, drag support and
 * a ContentLoader, then starts LoadCategoriesTask. That task reads the stored sections; if there
 * are none, it starts FetchContentTask. FetchContentTask requests a page of categories from WpApi,
 * stores it, and on a usable result starts LoadCategoriesTask again to show it. The shared page
 * field picks the page to fetch, totalPages comes back through the loader's listener, and the
 * categories list mirrors the rows for dragging and for the save item.
 */
package com.obrador;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.obrador.database.CategoryDatabase;

import com.mikepenz.fastadapter_extensions.utilities.DragDropUtil;

import app.ui.AppConfig;
import app.ui.adapter.OfflineCategoryItem;
import app.news.category.Category;
import app.news.category.Option;
import app.network.ApiClient;
import app.network.CategoriesCallback;
import app.ui.network.ContentLoader;
import app.ui.network.FilteredCategoriesCallback;
import app.network.WpApi;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the stored categories so they can be reordered by dragging and saved to CategoryDatabase.
 * itemTouchOnMove(from, to) keeps the categories list in step with the on-screen order.
 */
public class AddContentActivity extends AppCompatActivity implements com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback {
    /**
     * Mirrors the rows of itemsAdapter in on-screen order; it is replaced on each load and
     * renumbered on save.
     */
    public List<Option> categories = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Raw-typed adapter holding the category rows; it is attached to adapter at order 1 and is the
     * one DragDropUtil reorders.
     */
    public com.mikepenz.fastadapter.adapters.ItemAdapter itemsAdapter;
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<OfflineCategoryItem> adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback dragCallback;
    public ItemTouchHelper itemTouchHelper;
    /**
     * page is the 1-based page the next fetch asks for. totalPages is set only in the loader's
     * onLoaded, so until then it is 0, and onLoadMore finds ++page, which is 2, above it and
     * fetches nothing.
     */
    public int page = 1, totalPages;
    public CategoryDatabase database;
    public WpApi categoryService;
    public ContentLoader contentLoader;
    /**
     * Written in FetchContentTask.doInBackground and read in its onPostExecute; it is null when
     * the blocking request threw.
     */
    public Response<List<Category>> response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Check and Set locale for this app
        AppConfig.setLocale(getApplicationContext());
        // AppConfig.setLocale runs before this call so the layout is inflated with the chosen
        // locale.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_content);

        Toolbar toolbar = findViewById(R.id.toolbarAddContent);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_chevron_left));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.addContentRecyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 with an empty adapter; categories keeps its
                // old entries until LoadCategoriesTask replaces them.
                page = 1;
                adapter.clear();
                new FetchContentTask().execute();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.md_green_500), getResources().getColor(R.color.md_yellow_500),
                getResources().getColor(R.color.md_orange_500), getResources().getColor(R.color.md_deep_purple_500));

        Context context = getApplicationContext();

        DividerItemDecoration itemDecor = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
        recyclerView.addItemDecoration(itemDecor);

        LayoutAnimationController animationController =
                AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_bottom);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutAnimation(animationController);

        itemsAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        adapter.withSelectable(true);
        adapter.addAdapter(1, itemsAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.scheduleLayoutAnimation();

        // Load the next page when the end of the list is reached
        com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener scrollListener = new com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int totalItemsCount) {
                // page grows on every call, even when the check fails: with totalPages 3 and page
                // 3, the next call makes page 4 and fetches nothing, and later calls only count
                // higher.
                if (++page <= totalPages) {
                    new FetchContentTask().execute(); // Start Loading next page
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        // The callback gets this activity as its ItemTouchCallback, so each drag step lands in
        // itemTouchOnMove.
        dragCallback = new com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback(this);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Restores the adapter's saved selection state, if any, under an empty key prefix.
        adapter.withSavedInstanceState(savedInstanceState, "");

        database = CategoryDatabase.getInstance(getApplicationContext());
        categoryService = ApiClient.getRetrofit().create(WpApi.class);

        contentLoader = new ContentLoader(categoryService, getApplicationContext());
        // Category 0, no search query and the default feed send FetchContentTask down its
        // getCategories branch with 100 items per page.
        contentLoader.categoryId = 0;
        contentLoader.searchQuery = null;
        contentLoader.useDefaultFeed = true;

        contentLoader.listener = new ContentLoader.Listener() {
            @Override
            public void onLoaded(List<Category> items, int totalPages, int visibleItems) {
                // This is the value onLoadMore compares the incremented page against.
                AddContentActivity.this.totalPages = totalPages;

                Log.e("SectionItem", "Called once");

                // Two fixed entries come first: "Most Popular" (id -999, order 1) and "Most
                // Commented" (id -998, order 2). Fetched categories follow from order 3, so five
                // items get orders 3 to 7. An empty result saves nothing. A later page adds no
                // fixed entries again, and its orders go on after the 100 of each earlier page.
                if (items.size() > 0) {
                    // Add all categories to database
                    List<Option> daoSections = new ArrayList<>();
                    Option mostPopular = new Option("Most Popular", -999, false, 1);
                    Option mostCommented = new Option("Most Commented", -998, false, 2);
                    daoSections.add(mostPopular);
                    daoSections.add(mostCommented);
                    if (contentLoader.page > 1) daoSections.clear();

                    for (int i = 0; i < items.size(); i++) {
                        daoSections.add(new Option(items.get(i).name, items.get(i).id, false, (contentLoader.page - 1) * 100 + i + 3));
                    }
                    // The database write runs off the main thread, and that task also shows its
                    // Saved successfully toast, so each loaded page shows it.
                    new SaveCategoriesTask().execute(daoSections);
                }

                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }

            // Errors leave the list and the refresh indicator as they are.
            @Override
            public void onError(String message) {
                // Something happened loading categories
            }
        };

        // The indicator is shown before the first read of local storage and is hidden again by
        // whichever task finishes the load.
        swipeRefreshLayout.setRefreshing(true);
        new LoadCategoriesTask().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        // Makes the save item visible on this screen.
        menu.findItem(R.id.action_save_settings).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_settings) {

            // Orders are rewritten from each row's position, starting at 0. After dragging the
            // third row to the top, that category gets 0 and the former first two get 1 and 2. The
            // whole list is then written by SaveCategoriesTask.
            for (int i = 0; i < categories.size(); i++) {
                categories.get(i).order = i;
            }

            new SaveCategoriesTask().execute(categories);
        }
        // Returning the superclass result keeps the default handling for every item, the save item
        // included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean itemTouchOnMove(int from, int to) {
        // Moving the backing list's item as the adapter does keeps categories aligned with the
        // visible rows. Returning true accepts the move.
        categories.add(to, categories.remove(from));
        // With rows A, B, C and a move from 0 to 2, categories becomes B, C, A, and DragDropUtil
        // applies the same move to itemsAdapter.
        DragDropUtil.onMove(itemsAdapter, from, to);
        return true;
    }

    /**
     * Nothing is written on drop; the new order reaches the database only through the save item.
     */
    @Override
    public void itemTouchDropped(int mode, int position) {

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Fetches the current page twice. The first request goes asynchronously through contentLoader,
     * and its result reaches the listener's onLoaded. The second is a blocking call whose result
     * is stored here, and only this blocking result decides whether onPostExecute reloads the
     * list.
     */
    public class FetchContentTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            // The loader builds its request from its own page field, so the value must be copied
            // before the call is made.
            contentLoader.page = page;
            ContentLoader loader = contentLoader;
            // The connectivity check guards only the loader's request. The blocking request below
            // runs either way, and an IOException just leaves response null.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) loader.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                Call<List<Category>> loaderCall;
                Callback<List<Category>> loaderCallback;
                // With useDefaultFeed set in onCreate, this branch is taken; the other one uses
                // searchQuery and filterId instead.
                if (loader.useDefaultFeed) {
                    loaderCall = loader.wpApi.getCategories(loader.page, loader.categoryId, 100);
                    Log.e("Making Request to", new StringBuilder(" url:").append(loaderCall.request().url()).toString());
                    loaderCallback = new CategoriesCallback(loader);
                } else {
                    loaderCall = loader.wpApi.getCategoriesByParent(loader.page, loader.searchQuery, loader.filterId);
                    Log.e("Making Request to", new StringBuilder(" url:").append(loaderCall.request().url()).toString());
                    loaderCallback = new FilteredCategoriesCallback(loader);
                }
                loaderCall.enqueue(loaderCallback);
            } else {
                // Called on the worker thread; the listener set in onCreate does nothing with it.
                loader.listener.onError("Error connecting to server");
            }
            // Fetch and Store categories from network
            WpApi categoryNet = ApiClient.getRetrofit().create(WpApi.class);
            Call<List<Category>> call = categoryNet.getCategories(page, 0, 100);
            try {
                // execute blocks this worker thread until a response or an error arrives.
                AddContentActivity.this.response = call.execute();
            } catch (IOException e) {
                e.printStackTrace();
                AddContentActivity.this.response = null;
            }

            // A response outside 2xx has a null body and is treated like a failed request.
            if (response != null && response.body() != null) {
                // Add all categories to database
                List<Option> daoSections = new ArrayList<>();
                Option mostPopular = new Option("Most Popular", -999, false, 1);
                Option mostCommented = new Option("Most Commented", -998, false, 2);
                daoSections.add(mostPopular);
                daoSections.add(mostCommented);
                if (page > 1) daoSections.clear();

                for (int i = 0; i < response.body().size(); i++) {
                    daoSections.add(new Option(response.body().get(i).name, response.body().get(i).id, false, (page - 1) * 100 + i + 3));
                }
                // The entries are built the same way as in onLoaded, with orders 1 and 2 fixed and
                // fetched items from 3 on page 1.
                database.categoryDao().insertSections(daoSections);
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Nothing fetched: stop here, as a load of an empty table would only fetch again
            if (response == null || response.body() == null) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // Load once done
            new LoadCategoriesTask().execute();
        }
    }

    public class LoadCategoriesTask extends AsyncTask<Void, Void, List<Option>> {

        @Override
        public List<Option> doInBackground(Void... voids) {
            // categories stays null when storage is empty, which tells onPostExecute to leave the
            // list untouched.
            CategoryDatabase database = CategoryDatabase.getInstance(getApplicationContext());

            List<Option> categories = null;

            // Trigger fetch of categories from network
            // if there's nothing in local storage
            if (database.categoryDao().getSections().size() == 0) {

                // The indicator is read on this worker thread but changed only on the UI thread.
                if (!swipeRefreshLayout.isRefreshing())
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    });

                // The fetch stores its data and then starts another load from its own
                // onPostExecute.
                new FetchContentTask().execute();
            } else {
                // Load item to Fast Adapter
                // asynchronously if there are items saved
                Log.e("CategoryDao", database.categoryDao().getCategories().size() + "");
                categories = database.categoryDao().getSections();
            }

            return categories;
        }

        @Override
        public void onPostExecute(List<Option> options) {
            super.onPostExecute(options);

            if (options != null) {
                // The loaded options are all the stored sections, so they replace what the list
                // and the adapter held.
                categories.clear();
                itemsAdapter.clear();
                categories.addAll(options);
                for (Option option : options) {
                    itemsAdapter.add(new OfflineCategoryItem(option, getApplicationContext()));
                }

                Log.e("CategoryDao", new StringBuilder("Fetched category ").append(options.size()).toString());
            }

            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Writes the list passed to execute through insertSections, then confirms with a toast on the
     * main thread.
     */
    public class SaveCategoriesTask extends AsyncTask<List, Void, Void> {

        @Override
        public Void doInBackground(List... lists) {
            CategoryDatabase database = CategoryDatabase.getInstance(getApplicationContext());
            // Only lists[0] is used; any further lists passed to execute are ignored.
            database.categoryDao().insertSections(lists[0]);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Toast.makeText(getApplicationContext(), "Saved successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
