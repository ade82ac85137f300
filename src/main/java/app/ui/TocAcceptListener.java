package app.ui;

import android.content.DialogInterface;

import com.obrador.MainActivity;

/**
 * "I agree" of the terms dialog: stores the acceptance, so the dialog is not shown again.
 */
public class TocAcceptListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public TocAcceptListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.editor.putBoolean("toc_accepted", true);
        activity.editor.apply();
    }
}
