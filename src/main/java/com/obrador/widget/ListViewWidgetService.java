/*
 * Builds the data source for the widget's list view each time one is requested, from a JSON array
 * of posts cached in the "SharedPrefs" preferences. Each array element becomes a WidgetPost
 * holding an id, a title and a subtitle, and the collected list is handed to WidgetListFactory.
 */
package com.obrador.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RemoteViewsService;

import app.widget.WidgetListFactory;
import app.widget.WidgetPost;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListViewWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        final Context context = this.getApplicationContext();
        ArrayList<WidgetPost> data = new ArrayList<>();
        if (data.isEmpty()) {
            SharedPreferences preferences = context.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
            // With nothing stored, the default "[]" yields an empty list.
            String json = preferences.getString("app_widget_json_post_data", "[]");

            try {
                JSONArray jsonArray = new JSONArray(json);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // A missing or mistyped field throws JSONException, which ends the loop; posts
                    // read before it are kept.
                    int id = jsonObject.getInt("id");
                    String title = jsonObject.getString("title");
                    String subTitle = jsonObject.getString("subTitle");
                    WidgetPost post = new WidgetPost();
                    post.id = id;
                    post.title = title;
                    post.subTitle = subTitle;
                    Log.e("JSONDATA","Data: "+post.id+";"+post.title+";");
                    data.add(post);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The factory may therefore receive an empty or partial list.
        return new WidgetListFactory(context, data);
    }
}
