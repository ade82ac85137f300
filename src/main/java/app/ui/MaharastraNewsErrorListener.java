/*
 * When the Maharashtra news request fails, hides the activity's progress bar; the list stays as it
 * was and no message is shown.
 */
package app.ui;

import android.view.View;

import com.obrador.MaharastraNewsActivity;

public class MaharastraNewsErrorListener implements com.android.volley.Response.ErrorListener {
    public final MaharastraNewsActivity activity;

    public MaharastraNewsErrorListener(MaharastraNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
