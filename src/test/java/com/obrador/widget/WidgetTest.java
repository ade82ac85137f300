/*
 * One test runs the widget path from start to finish. WidgetUpdateService handles the list-update
 * action and stores the latest posts as JSON under "app_widget_json_post_data" in "SharedPrefs".
 * The factory from ListViewWidgetService then reads that data and builds the rows, and the first
 * row's title is checked.
 */
package com.obrador.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obrador.R;
import com.obrador.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Home-screen widget: the list update stores the site's latest posts for the list. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void listUpdateStoresLatestPostsAndTheFactoryShowsThem() {
        Context context = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its onCreate.
        WidgetUpdateService service = Robolectric.setupService(WidgetUpdateService.class);
        // Calling onHandleIntent directly runs the update on the test thread instead of a worker
        // thread.
        service.onHandleIntent(new Intent("wordroid3.update_app_widget_list"));
        // "[]" is also the default for a missing key, so the wait ends only once posts have been
        // stored.
        TestUtil.waitFor(() -> !context.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE)
                .getString("app_widget_json_post_data", "[]").equals("[]"));

        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(ListViewWidgetService.class)
                .onGetViewFactory(new Intent(context, ListViewWidgetService.class));
        factory.onCreate();
        // The factory is called in the order a widget host uses, with the count read only after
        // the data has changed.
        factory.onDataSetChanged();
        assertEquals(10, factory.getCount());
        RemoteViews row = factory.getViewAt(0);
        // RemoteViews only records actions, so apply inflates them into real views under a
        // FrameLayout parent, where the title can then be read.
        TextView title = row.apply(context, new FrameLayout(context)).findViewById(R.id.widgetPostTitle);
        assertEquals("Akole market committee elections", title.getText().toString());
    }
}
