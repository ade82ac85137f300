/*
 * Click handler that asks the given MainActivity to open the privacy policy address, read from
 * string resources on each click.
 */
package app.ui;

import android.view.View;

import com.obrador.MainActivity;
import com.obrador.R;

public class PrivacyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyClickListener(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.openUrl(activity.getResources().getString(R.string.privacy_policy_url));
    }
}
