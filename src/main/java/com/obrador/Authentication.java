/*
 * Gates the app behind Firebase sign-in. onCreate either sends a user who is already signed in
 * straight to MainActivity, or launches the FirebaseUI sign-in screen for email, Google and phone
 * under request code 100. onActivityResult reads that screen's result and shows a toast for the
 * outcome. On success it opens MainActivity with the IdpResponse under "extra_idp_response".
 */
package com.obrador;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.FirebaseApp;
import app.ui.AppConfig;

import java.util.Arrays;
import java.util.List;

public class Authentication extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.setLocale(getApplicationContext());
        setContentView(R.layout.activity_authentication);
        // The default FirebaseApp must exist before FirebaseAuth.getInstance below, which is built
        // on it.
        FirebaseApp.initializeApp(getApplicationContext());

        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        // When mAuth.getCurrentUser() is non-null, sign-in is skipped. Finishing here keeps Back from returning
        // to this screen.
        if (mAuth.getCurrentUser() != null) {
            Intent intent = new Intent(Authentication.this, MainActivity.class);
            startActivity(intent);
            this.finish();
            return;
        } else {
            List<AuthUI.IdpConfig> providers = Arrays.asList(

                    new AuthUI.IdpConfig.EmailBuilder().build(),
                    new AuthUI.IdpConfig.GoogleBuilder().build(),
                    new AuthUI.IdpConfig.PhoneBuilder().build()
                    );
            // Request code 100 must match the check in onActivityResult. If only one of them
            // changes, every result falls into the "Unknown Response" branch.
            startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder()
                    .setAvailableProviders(providers).setLogo(R.drawable.logo).build(),
                    100);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==100) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // fromResultIntent pulls the provider's sign-in response out of the result intent,
                // so the next screen receives it as an extra.
                intent.putExtra("extra_idp_response",IdpResponse.fromResultIntent(data));
                startActivity(intent);
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Signin Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                if (resultCode==1) {
                    Toast.makeText(getApplicationContext(), "No Network", Toast.LENGTH_SHORT).show();
                } else {
                    if (resultCode==0) {
                        Toast.makeText(getApplicationContext(), "Unknown Error", Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(getApplicationContext(), "Unknown Signin Response", Toast.LENGTH_SHORT).show();
                }
                // Returning here skips finish(). Only RESULT_OK and RESULT_CANCELED close this
                // screen; any other code leaves it open behind the toast.
                return;
            }
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Unknown Response", Toast.LENGTH_SHORT).show();
        }

    }
}
