/*
 * When the entertainment news request fails, hides the activity's progress bar; the list is left
 * as it was and no message is shown.
 */
package app.ui;

import android.view.View;

import com.obrador.EntertainmentNewsActivity;

public class EntertainmentNewsErrorListener implements com.android.volley.Response.ErrorListener {
    public final EntertainmentNewsActivity activity;

    public EntertainmentNewsErrorListener(EntertainmentNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
