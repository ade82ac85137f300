/*
 * When the Sangamner news request fails, hides the activity's progress bar; the list and its data
 * stay unchanged.
 */
package app.ui;

import android.view.View;

import com.obrador.SangamnerNewsActivity;

public class SangamnerNewsErrorListener implements com.android.volley.Response.ErrorListener {
    public final SangamnerNewsActivity activity;

    public SangamnerNewsErrorListener(SangamnerNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
