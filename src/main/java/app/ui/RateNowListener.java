/*
 * Dialog click handler that opens the store listing. The link is built from the running package
 * name, so it follows whatever application id the app is installed under.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obrador.MainActivity;

/**
 * "Rate now" of the rate prompt: opens the app's store page.
 */
public class RateNowListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateNowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_VIEW with an https link lets the system choose a handler, such as the store app
        // or a browser.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
