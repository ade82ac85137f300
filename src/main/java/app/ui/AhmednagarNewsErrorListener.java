package app.ui;

import android.view.View;

import com.obrador.AhmednagarNewsActivity;

/**
 * Error listener of the category request: hides the progress bar; the list
 * stays as it was.
 */
public class AhmednagarNewsErrorListener implements com.android.volley.Response.ErrorListener {
    public final AhmednagarNewsActivity activity;

    public AhmednagarNewsErrorListener(AhmednagarNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
