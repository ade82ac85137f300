/*
 * Click handler that asks the given MainActivity to open the terms and conditions address, read
 * from string resources on each click.
 */
package app.ui;

import android.view.View;

import com.obrador.MainActivity;
import com.obrador.R;

public class TermsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TermsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl(activity.getResources().getString(R.string.terms_and_condition_url));
    }
}
