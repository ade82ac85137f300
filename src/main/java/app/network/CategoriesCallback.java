/*
 * Retrofit callback for a category list request. It copies the paging totals and the list into its
 * ContentLoader, notifies that loader's listener, and then starts the loader's SaveCategoriesTask
 * on the same items. A failed HTTP status and a transport failure both send the listener the same
 * error text.
 */
package app.network;

import android.os.AsyncTask;
import android.util.Log;

import app.news.category.Category;
import app.ui.network.ContentLoader;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback object for Retrofit usage
 */
public class CategoriesCallback implements Callback<List<Category>> {

    public final ContentLoader owner;

    public CategoriesCallback(ContentLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        if (response.isSuccessful()) {

            // The body's size is read here, so a successful response must carry a parsed list.
            Log.e("Successful", "Posts returned " + response.body().size());

            try {
                // WordPress reports total pages and total items in headers. When a header is
                // missing, parseInt gets null and throws NumberFormatException, so the totals from
                // the previous load stay in place.
                owner.totalPages = Integer.parseInt(response.headers().get("x-wp-totalpages"));
                owner.totalCount = Integer.parseInt(response.headers().get("X-WP-Total"));
            } catch (NumberFormatException e) {
                // missing or malformed paging headers: keep the previous values
            }
            owner.categories = response.body();

            // The listener is told before SaveCategoriesTask starts, so it gets the list before any
            // background processing.
            owner.listener.onLoaded(owner.categories, owner.totalPages, owner.totalCount);

            (owner.new SaveCategoriesTask()).execute(response.body().toArray(new Category[response.body().size()]));

        } else {
            owner.listener.onError("Error connecting to server");
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        // Transport failures such as timeouts or no connection end here with the same message as a
        // bad HTTP status.
        owner.listener.onError("Error connecting to server");

    }
}
