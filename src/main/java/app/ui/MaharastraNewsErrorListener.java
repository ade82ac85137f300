package app.ui;

import android.view.View;

import com.obrador.MaharastraNewsActivity;

/**
 * On a request error, hides the progress bar; the list stays as it was.
 */
public class MaharastraNewsErrorListener implements d.a.b.q.a_2 {
    public final MaharastraNewsActivity activity;

    public MaharastraNewsErrorListener(MaharastraNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
