package app.ui.network;

import android.content.Context;
import android.os.AsyncTask;

import app.network.WpApi;
import app.news.category.Category;

import com.obrador.database.CategoryDatabase;

import java.util.List;

/**
 * Paging state for one categories load; CategoriesCallback and FilteredCategoriesCallback fill it
 * in and tell the listener.
 */
public class ContentLoader {

    public WpApi wpApi;
    public Context context;
    public Listener listener;
    public int page, categoryId, filterId;
    public String searchQuery;
    public boolean useDefaultFeed;
    public int totalPages, totalCount;
    public List<Category> categories;

    public ContentLoader(WpApi wpApi, Context context) {
        this.wpApi = wpApi;
        this.context = context;
    }

    /**
     * Stores the fetched categories in the categories database.
     */
    public class SaveCategoriesTask extends AsyncTask<Category, Void, Void> {
        @Override
        protected Void doInBackground(Category... categories) {
            CategoryDatabase.getInstance(context).categoryDao().insertCategories(categories);
            return null;
        }
    }

    public interface Listener {
        void onLoaded(List<Category> categories, int totalPages, int totalCount);

        void onError(String message);
    }
}
