package app.ui;

import android.content.DialogInterface;

import com.obrador.MainActivity;

/**
 * "Retry" of the no-internet dialog: builds the home screen again.
 */
public class RecreateListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RecreateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.recreate();
    }
}
