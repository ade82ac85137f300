// Stand-in for com.firebase.ui.auth.KickoffActivity (firebase-ui-auth, not served): the sign-in
// service is not rebuilt, so this screen only shows the logo and a note; leaving it cancels the
// sign-in (RESULT_CANCELED) and nobody is signed in.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KickoffActivity extends Activity {

    static final String EXTRA_LOGO = "extra_logo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int logo = getIntent().getIntExtra(EXTRA_LOGO, 0);
        if (logo != 0) {
            ImageView logoView = new ImageView(this);
            logoView.setImageResource(logo);
            layout.addView(logoView);
        }
        TextView note = new TextView(this);
        note.setText("Sign-in is not available in this build.");
        layout.addView(note);
        setContentView(layout);
    }
}
