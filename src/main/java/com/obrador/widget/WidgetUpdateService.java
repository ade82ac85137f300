/*
 * Handles widget refresh requests one at a time on an IntentService worker thread, choosing the
 * work by action string. The plain update action redraws every PostsWidgetProvider instance. The
 * list action also starts a posts request whose callback receives the cached JSON and the
 * preferences, then redraws the widgets and tells their list views to reload.
 */
package com.obrador.widget;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obrador.R;

import app.network.ApiClient;
import app.network.WpApi;
import app.widget.PostsWidgetCallback;
import app.widget.PostsWidgetProvider;

public class WidgetUpdateService extends IntentService {

    public WidgetUpdateService() {
        super("WidgetUpdateService");
    }

    /**
     * Only the list action is sent from here, so each call also starts a network request.
     */
    public static void startListUpdate(Context context) {
        Intent intent = new Intent(context, WidgetUpdateService.class);
        intent.setAction("wordroid3.update_app_widget_list");
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {

        // A null intent, or any other action, is ignored.
        if (intent != null) {
            String action = intent.getAction();
            if ("wordroid3.update_app_widget".equals(action)) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(this, PostsWidgetProvider.class));
                //Update data
                PostsWidgetProvider.updateWidgets(this, appWidgetManager, appWidgetIds);

            } else if ("wordroid3.update_app_widget_list".equals(action)) {
                Context context = this.getApplicationContext();
                SharedPreferences preferences = context.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
                String json = preferences.getString("app_widget_json_post_data", "[]");

                // enqueue returns at once, so the redraw below runs on the data already stored,
                // before the request has answered.
                ApiClient.getRetrofit().create(WpApi.class).getPosts(1, null, null, null, "embed", null, null)
                        .enqueue(new PostsWidgetCallback(context, json, preferences));

                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(this, PostsWidgetProvider.class));
                //Update data
                PostsWidgetProvider.updateWidgets(this, appWidgetManager, appWidgetIds);
                // Makes the widgets' list-view factories reload their rows, separately from the
                // redraw above.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.listView);

            }
        }
    }
}
