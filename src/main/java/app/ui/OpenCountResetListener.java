package app.ui;

import android.content.DialogInterface;

import com.obrador.MainActivity;

/**
 * "Remind me later" of the rate prompt: the launch count starts again, so the prompt returns after
 * another 15 launches.
 */
public class OpenCountResetListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenCountResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.editor.putInt("opencount", 0);
        activity.editor.apply();
    }
}
