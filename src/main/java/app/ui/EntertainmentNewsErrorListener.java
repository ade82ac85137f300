package app.ui;

import android.view.View;

import com.obrador.EntertainmentNewsActivity;

/**
 * On a request error, hides the progress bar so it does not spin forever; the list is left
 * unchanged.
 */
public class EntertainmentNewsErrorListener implements d.a.b.q.a_2 {
    public final EntertainmentNewsActivity activity;

    public EntertainmentNewsErrorListener(EntertainmentNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
