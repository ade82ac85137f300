/*
 * Shows contact details in a WebView. onCreate finds the web view and progress bar, then registers
 * ContactUsDataListener on the "defaultData" node of the Firebase Realtime Database. The listener
 * is given this activity and so can reach both views.
 */
package com.obrador;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;
import app.ui.ContactUsDataListener;

public class ContactUsActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        webView = findViewById(R.id.webView_ContactUs);
        progressBar = findViewById(R.id.progressBar_ContactUs);

        // addValueEventListener fires once with the current data, then again on every change to
        // the node, for as long as it stays registered.
        FirebaseDatabase.getInstance().getReference().child("defaultData").addValueEventListener(new ContactUsDataListener(ContactUsActivity.this));
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Calls getOnBackPressedDispatcher().onBackPressed() before finish(), so both run on every Back press.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

}
