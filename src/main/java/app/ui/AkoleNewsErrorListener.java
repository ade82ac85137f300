package app.ui;

import android.view.View;

import com.obrador.AkoleNewsActivity;

/**
 * Error listener of the category request: hides the progress bar; the list
 * stays as it was.
 */
public class AkoleNewsErrorListener implements com.android.volley.Response.ErrorListener {
    public final AkoleNewsActivity activity;

    public AkoleNewsErrorListener(AkoleNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
