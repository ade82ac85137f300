package app.ui;

import android.view.View;

import com.obrador.AhmednagarNewsActivity;

/**
 * Error listener of the category request (not an ad listener): hides the progress bar; the list
 * stays as it was.
 */
public class AhmednagarNewsAdListener implements com.android.volley.Response.ErrorListener {
    public final AhmednagarNewsActivity activity;

    public AhmednagarNewsAdListener(AhmednagarNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
