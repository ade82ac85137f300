package com.obrador;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import b.b.k.o;

import d.e.c.s.f_2;

import app.ui.AboutUsDataListener;

public class AboutUsActivity extends o {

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
        // Loads the "defaultData" entry and passes the result to AboutUsDataListener, which
        // receives this activity and so can reach its public webView and progressBar fields.
        f_2.c().b().a("defaultData")
                .a(new AboutUsDataListener(this));
    }

    public void back(View view) {
        finish();
    }
}
