package com.obrador;

import android.content.Context;

import app.ui.AppConfig;
import standin.StandInSite;

/**
 * Robolectric starts this in place of MainApplication: it points the app at the stand-in site
 * through the stored "demo_site_url", as a user's setting would, before the app reads it.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        getSharedPreferences(AppConfig.sharedPrefName, Context.MODE_PRIVATE).edit()
                .putString("demo_site_url", StandInSite.url()).commit();
        super.onCreate();
    }
}
