/*
 * Shows the privacy policy HTML from the remote config snapshot in the activity's web view and
 * hides the progress bar as soon as the snapshot arrives. A cancelled read does nothing.
 */
package app.ui;

import android.view.View;

import com.obrador.PrivacyPolicyActivity;

import com.google.firebase.database.DataSnapshot;

public class PrivacyPolicyCallback implements com.google.firebase.database.ValueEventListener {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyCallback(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot config) {
        activity.progressBar.setVisibility(View.GONE);
        // A missing privacyPolicyData key makes getValue() null, and calling toString() on it then
        // throws.
        String privacyPolicyData = config.child("privacyPolicyData").getValue().toString();
        activity.webView.loadDataWithBaseURL("", privacyPolicyData, "text/html", "UTF-8", "");
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {

    }
}
