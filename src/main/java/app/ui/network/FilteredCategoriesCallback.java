package app.ui.network;

import app.news.category.Category;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the categories filtered by parent and search text.
 */
public class FilteredCategoriesCallback implements Callback<List<Category>> {

    public final ContentLoader owner;

    public FilteredCategoriesCallback(ContentLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        if (response.isSuccessful()) {
            try {
                owner.totalPages = Integer.parseInt(response.headers().get("x-wp-totalpages"));
                owner.totalCount = Integer.parseInt(response.headers().get("X-WP-Total"));
            } catch (NumberFormatException e) {
                // missing or malformed paging headers: keep the previous values
            }
            owner.categories = response.body();
            owner.listener.onLoaded(owner.categories, owner.totalPages, owner.totalCount);
        }
    }

    @Override
    public void onFailure(Call<List<Category>> call, Throwable t) {
        owner.listener.onError("Error connecting to server");
    }
}
