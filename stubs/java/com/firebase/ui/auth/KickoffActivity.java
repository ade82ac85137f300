// Stand-in for com.firebase.ui.auth.KickoffActivity (firebase-ui-auth, not served): the sign-in
// service is not rebuilt, so this screen shows the logo, a name field, an email field and a
// "Sign in" button that signs in a user with what was typed and returns RESULT_OK with an
// IdpResponse; leaving it (Back) cancels the sign-in (RESULT_CANCELED).
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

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
        final EditText name = new EditText(this);
        name.setHint("Name");
        layout.addView(name);
        final EditText email = new EditText(this);
        email.setHint("Email");
        layout.addView(email);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAuth.getInstance().signIn(name.getText().toString(), email.getText().toString());
                setResult(RESULT_OK, new Intent().putExtra("extra_idp_response", new IdpResponse()));
                finish();
            }
        });
        layout.addView(signIn);
        setContentView(layout);
    }
}
