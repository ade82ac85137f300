package app.ui;

import android.view.View;

import com.obrador.PrivacyPolicyActivity;

import d.e.c.s.b_2;

/**
 * Shows the policy HTML held in remote config inside the activity's web view.
 */
public class PrivacyPolicyCallback implements d.e.c.s.l_2 {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyCallback(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 config) {
        activity.progressBar.setVisibility(View.GONE);
        String privacyPolicyData = config.a("privacyPolicyData").a().toString();
        // The config value is rendered as text/html in UTF-8 exactly as received.
        activity.webView.loadDataWithBaseURL("", privacyPolicyData, "text/html", "UTF-8", "");
    }

    @Override
    public void a(d.e.c.s.c_2 error) {

    }
}
