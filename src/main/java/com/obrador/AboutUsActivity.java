/*
 * Shows the about-us screen: onCreate inflates the layout and keeps its web view and progress bar
 * in public fields. It then registers an AboutUsDataListener, built with this activity, on the
 * defaultData node of the Firebase Realtime Database.
 */
package com.obrador;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;

import app.ui.AboutUsDataListener;

public class AboutUsActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        webView = findViewById(R.id.webView_AboutUs);
        progressBar = findViewById(R.id.progressBar_AboutUs);
        // addValueEventListener reports the node's current value first, then each later change,
        // for as long as the listener stays attached.
        FirebaseDatabase.getInstance().getReference().child("defaultData")
                .addValueEventListener(new AboutUsDataListener(this));
    }

    public void back(View view) {
        finish();
    }
}
