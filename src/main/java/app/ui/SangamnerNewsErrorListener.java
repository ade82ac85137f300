package app.ui;

import android.view.View;

import com.obrador.SangamnerNewsActivity;

/**
 * On a request error, hides the progress bar so it does not spin forever; the list is left
 * unchanged.
 */
public class SangamnerNewsErrorListener implements d.a.b.q.a_2 {
    public final SangamnerNewsActivity activity;

    public SangamnerNewsErrorListener(SangamnerNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
