/*
 * On each update request, onUpdate first rebuilds the remote views of every id it is given and
 * only then starts the list refresh, so each widget has its adapter and click template even before
 * new posts arrive. Because updateWidgets is public and static, it can be called without a
 * provider instance.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.obrador.DetailActivity;
import com.obrador.R;
import com.obrador.widget.ListViewWidgetService;
import com.obrador.widget.WidgetUpdateService;

/**
 * The home-screen widget of the latest posts: binds each widget's list to ListViewWidgetService
 * (a row opens its post) and asks WidgetUpdateService to fetch the posts.
 */
public class PostsWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgets(context, appWidgetManager, appWidgetIds);
        WidgetUpdateService.startListUpdate(context);
    }

    public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // An empty id array sends no updates.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.posts_widget);
            views.setRemoteAdapter(R.id.listView, new Intent(context, ListViewWidgetService.class));
            // Request code 0 with FLAG_UPDATE_CURRENT gives every widget the same PendingIntent,
            // which each loop pass updates. It must be mutable so that the row fill-in intents can
            // add their extras to it.
            PendingIntent openPost = PendingIntent.getActivity(context, 0, new Intent(context, DetailActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            views.setPendingIntentTemplate(R.id.listView, openPost);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
