/*
 * The posts list is stored by reference, not copied. onDataSetChanged refills it, and getCount,
 * getViewAt and getItemId all index that same list, so the row count and the rows stay consistent.
 * onDestroy empties it.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.obrador.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Gives the widget's list one row per WidgetPost (title and subtitle); a row's click fills in the
 * post id for the list's open-post template. When the widgets are told their data changed, the
 * posts are read again from "app_widget_json_post_data".
 */
public class WidgetListFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final ArrayList<WidgetPost> posts;

    public WidgetListFactory(Context context, ArrayList<WidgetPost> posts) {
        this.context = context;
        this.posts = posts;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        SharedPreferences preferences = context.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
        try {
            // A missing key reads as "[]", which gives zero rows. Text that is not a JSON array
            // throws here, before the clear, so the earlier posts are kept.
            JSONArray jsonArray = new JSONArray(preferences.getString("app_widget_json_post_data", "[]"));
            // An element that fails to parse ends the loop, so only the posts before it remain.
            // For example, with three entries where the second has no "subTitle", one row is
            // shown.
            posts.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                WidgetPost post = new WidgetPost();
                post.id = jsonObject.getInt("id");
                post.title = jsonObject.getString("title");
                post.subTitle = jsonObject.getString("subTitle");
                posts.add(post);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        posts.clear();
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        WidgetPost post = posts.get(position);
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.posts_widget_item);
        row.setTextViewText(R.id.widgetPostTitle, post.title);
        row.setTextViewText(R.id.widgetPostSubTitle, post.subTitle);
        Intent fillIn = new Intent();
        // These extras are merged into the DetailActivity template set on R.id.listView by
        // PostsWidgetProvider.
        fillIn.putExtra("ARG_POSTID", post.id);
        fillIn.putExtra("ARG_TITLE", post.title);
        row.setOnClickFillInIntent(R.id.widgetPostItem, fillIn);
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading row.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The post id doubles as the row id. hasStableIds tells the host that these ids identify
        // the same row across refreshes.
        return posts.get(position).id;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
