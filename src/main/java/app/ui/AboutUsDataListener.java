/*
 * Once the remote snapshot arrives, hides AboutUsActivity's progress bar and shows the HTML stored
 * under the aboutUsData child in the activity's web view.
 */
package app.ui;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.obrador.AboutUsActivity;

/**
 * Shows the "aboutUsData" HTML of the remote "defaultData" node in the activity's web view.
 */
public class AboutUsDataListener implements ValueEventListener {
    public final AboutUsActivity activity;

    public AboutUsDataListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot config) {
        activity.progressBar.setVisibility(View.GONE);
        String html = config.child("aboutUsData").getValue().toString();
        // The HTML string is rendered directly as the page content, decoded as UTF-8, rather than
        // fetched from an address.
        activity.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
