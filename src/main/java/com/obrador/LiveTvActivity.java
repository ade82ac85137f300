/*
 * Opens the live TV page of the site at AppConfig.baseUrl in a full-screen WebView with JavaScript
 * enabled.
 */
package com.obrador;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppConfig;

public class LiveTvActivity extends AppCompatActivity {
   public WebView webView;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);

        webView = findViewById(R.id.webView_AboutUs);
        final ProgressBar progressBar = findViewById(R.id.progressBar_AboutUs);
        // A WebView built here replaces the one found in the layout, and setContentView below
        // makes it the whole screen, so the layout's views are no longer displayed.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(AppConfig.baseUrl + "/live-tv-marathi-news/");
        setContentView(webView);
    }

    /**
     * Closes the screen.
     */
    public void back(View v){
        finish();
    }
}
