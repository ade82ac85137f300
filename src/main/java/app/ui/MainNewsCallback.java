/*
 * Volley success listener for a JSON array of posts. It gives the home screen's live-news list a
 * layout manager, then an adapter built by NewsAdapter.parse from the response.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrador.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shows the newest post of the featured category in the home screen's second list.
 */
public class MainNewsCallback implements com.android.volley.Response.Listener<JSONArray> {
    public final MainActivity activity;

    public MainNewsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            // The layout manager is set before the adapter, using the activity's context.
            MainActivity.getLiveNewsRecyclerView(activity).setLayoutManager(new LinearLayoutManager(activity.context));
            MainActivity.getLiveNewsRecyclerView(activity).setAdapter(NewsAdapter.parse(activity.context, response));
        } catch (JSONException e) {
            // One malformed post stops the whole parse, so the list gets no adapter and only an
            // error is logged.
            Log.e("MainNewsCallback", "featured post not shown", e);
        }
    }
}
