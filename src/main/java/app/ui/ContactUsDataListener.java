/*
 * Fills the contact screen once the remote node is delivered. The spinner is hidden first, and
 * then the HTML string from the snapshot is rendered in the activity's web view.
 */
package app.ui;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.obrador.ContactUsActivity;

/**
 * Shows the "contactUsData" HTML of the remote "defaultData" node in the activity's web view.
 */
public class ContactUsDataListener implements ValueEventListener {
    public final ContactUsActivity activity;

    public ContactUsDataListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot config) {
        // Hidden as soon as a snapshot arrives, before the HTML is read.
        activity.progressBar.setVisibility(View.GONE);
        String html = config.child("contactUsData").getValue().toString();
        // Loaded from a string with empty base and history URLs.
        activity.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
