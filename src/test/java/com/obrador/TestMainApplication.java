package com.obrador;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obrador.database.CategoryDatabase;
import com.obrador.database.NotificationsDatabase;
import com.obrador.database.PostsDatabase;

import app.network.ApiClient;
import app.ui.AppConfig;
import standin.StandInSite;

/**
 * Robolectric starts this in place of MainApplication: it points the app at the stand-in site
 * through the stored "demo_site_url", as a user's setting would, before the app reads it. As on a
 * device, Retrofit answers on the main thread (on a plain JVM it would answer on its own threads).
 * Each test starts with empty databases: the static instances would outlive a test's data files.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        PostsDatabase.instance = null;
        NotificationsDatabase.instance = null;
        CategoryDatabase.instance = null;
        getSharedPreferences(AppConfig.sharedPrefName, Context.MODE_PRIVATE).edit()
                .putString("demo_site_url", StandInSite.url()).commit();
        super.onCreate();
        ApiClient.retrofit = ApiClient.getRetrofit().newBuilder().baseUrl(ApiClient.baseUrl)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }
}
