/*
 * Volley listener for this activity's category posts. Each JSON array reply gets a vertical list
 * layout and an adapter from NewsAdapter.parse on the recycler view, and then the progress bar is
 * hidden.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrador.AkoleNewsActivity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the category's posts on the activity, then hides its progress bar.
 */
public class AkoleNewsCallback implements com.android.volley.Response.Listener<JSONArray> {
    public final AkoleNewsActivity activity;

    public AkoleNewsCallback(AkoleNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            AkoleNewsActivity.getRecyclerView(activity).setLayoutManager(new LinearLayoutManager(activity.context));
            AkoleNewsActivity.getRecyclerView(activity).setAdapter(NewsAdapter.parse(activity.context, response));
        } catch (JSONException e) {
            Log.e("AkoleNewsCallback", "posts not shown", e);
        }
        // This runs even when a JSONException was caught and logged, so the bar never stays
        // visible after a reply.
        AkoleNewsActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);
    }
}
