/*
 * Shows a web view and progress bar, and registers a PrivacyPolicyCallback, built with this
 * activity, on the "defaultData" node of the Firebase Realtime Database.
 */
package com.obrador;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;
import app.ui.PrivacyPolicyCallback;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // Back only closes this screen.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        webView = findViewById(R.id.webView_PrivacyPolicy);
        progressBar = findViewById(R.id.progressBar_PrivacyPolicy);
        // The listener stays registered and is called again each time that node changes.
        FirebaseDatabase.getInstance().getReference().child("defaultData").addValueEventListener(new PrivacyPolicyCallback(this));
    }
    /**
     * Has the public void method(View) shape that a layout onClick attribute needs, and closes
     * this screen.
     */
    public void back(View view) {
        finish();
    }

}
