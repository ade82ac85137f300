/*
 * A Runnable that, when run, makes the detail activity's related-posts layout visible and changes
 * nothing else.
 */
package app.ui;

import android.view.View;

import com.obrador.DetailActivity;

public class ShowRelatedRunnable implements Runnable {
    public final DetailActivity activity;

    public ShowRelatedRunnable(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.relatedPostLayout.setVisibility(View.VISIBLE);
    }
}
