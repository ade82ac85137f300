/*
 * Handles the response to a posts request for the home screen widget. onResponse turns each post
 * into an object with its id, its title reduced to plain text and its date. It then compares the
 * serialized array with the json string passed at construction. Only when they differ does it
 * store the new array and tell every PostsWidgetProvider widget that its list data changed.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.obrador.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import java.util.List;

import app.model.post.Post;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the latest posts for the widget as a JSON array of {id, title, subTitle} under
 * "app_widget_json_post_data" and tells the widgets their list changed. A failed request keeps the
 * stored list.
 */
public class PostsWidgetCallback implements Callback<List<Post>> {
    public final Context context;
    /**
     * The stored string to compare against; the caller supplies it.
     */
    public final String json;
    public final SharedPreferences preferences;

    public PostsWidgetCallback(Context context, String json, SharedPreferences preferences) {
        this.context = context;
        this.json = json;
        this.preferences = preferences;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        // An unsuccessful response or an empty body leaves the stored list and the widgets
        // untouched.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        JSONArray posts = new JSONArray();
        try {
            for (Post post : response.body()) {
                JSONObject item = new JSONObject();
                item.put("id", post.id);
                // Jsoup drops the markup and decodes entities, so "Tom &amp; Jerry" becomes "Tom &
                // Jerry".
                item.put("title", Jsoup.parse(post.title.rendered).text());
                item.put("subTitle", post.date);
                posts.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The strings are compared exactly, so the same posts in the same order cause no write and
        // no widget refresh.
        if (!posts.toString().equals(json)) {
            preferences.edit().putString("app_widget_json_post_data", posts.toString()).apply();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, PostsWidgetProvider.class));
            // Tells each widget's collection view, R.id.listView, to reload its data.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.listView);
        }
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable t) {
    }
}
