/*
 * Volley success listener. For each JSON array reply, it sets a vertical list layout on the
 * activity's recycler view and attaches the adapter that NewsAdapter.parse builds from the array.
 * It then hides the progress bar.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrador.AhmednagarNewsActivity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the category's posts on the activity, then hides its progress bar.
 */
public class AhmednagarNewsCallback implements com.android.volley.Response.Listener<JSONArray> {
    public final AhmednagarNewsActivity activity;

    public AhmednagarNewsCallback(AhmednagarNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        try {
            AhmednagarNewsActivity.getRecyclerView(activity).setLayoutManager(new LinearLayoutManager(activity.context));
            AhmednagarNewsActivity.getRecyclerView(activity).setAdapter(NewsAdapter.parse(activity.context, response));
        } catch (JSONException e) {
            // A parse error is only logged, so the list may be left without an adapter.
            Log.e("AhmednagarNewsCallback", "posts not shown", e);
        }
        // This sits outside the try, so the spinner is hidden after both success and a parse
        // error.
        AhmednagarNewsActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);
    }
}
