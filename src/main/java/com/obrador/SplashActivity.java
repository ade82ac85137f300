/*
 * Starts the app by applying the saved theme, requesting the site settings and routing to the
 * intro or main screen. On success, the settings callback stores the sections in MainApplication
 * and hands the response to SaveSettingsTask, which writes the tabs and sections into shared
 * preferences. onCreate opens MainActivity at once if the intro has been seen. Otherwise it
 * launches IntroActivity with request code 13 and waits for onActivityResult. A settings failure
 * shows its message and moves on to MainActivity unless this activity is already finishing.
 */
package com.obrador;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.model.settings.SettingsResponse;
import app.network.ApiClient;
import app.ui.network.SettingsLoader;
import app.network.WpApi;
import app.ui.AppConfig;

public class SplashActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Loads the site configuration (tabs and sections) and saves it.
     */
    public final void loadSiteConfig() {

        // Builds the API interface from the shared Retrofit client and hands it to SettingsLoader
        // together with the application context.
        WpApi wpApi = ApiClient.getRetrofit().create(WpApi.class);
        SettingsLoader settingsLoader = new SettingsLoader(wpApi, getApplicationContext());
        settingsLoader.load();
        settingsLoader.callback = new SettingsLoader.Callback() {
            @Override
            public void onSettingsLoaded(SettingsResponse settingsResponse) {

                // Sections are kept in memory at once, and the whole response is written to
                // preferences off the main thread.
                MainApplication.sections = settingsResponse.sections;

                new SaveSettingsTask().execute(settingsResponse);
            }

            @Override
            public void onSettingsFailed(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                // On later starts onCreate has opened MainActivity already
                if (!isFinishing()) proceedToMain(SplashActivity.this);
            }
        };
    }

    /**
     * Proceeds to the Main Activity
     */
    public static void proceedToMain(SplashActivity splashActivity) {
        // Lets the failure callback call openMainActivity on the given splash instance.
        splashActivity.openMainActivity();
    }

    public final void openMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        // finish removes the splash screen, so back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 13 is the request code used to start IntroActivity in onCreate.
        if (requestCode == 13) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                // prefs was set in onCreate before IntroActivity started. Storing intro_screen as
                // true makes later starts skip the intro.
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("intro_screen", true);
                prefsEditor.apply();
                openMainActivity();
            } else if (resultCode == RESULT_CANCELED) {
                // On cancel the splash screen stays open and MainActivity is not started.
                Toast.makeText(getApplicationContext(), "Canceled (RESULT_CANCELED)", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prefs = getSharedPreferences(AppConfig.sharedPrefName, MODE_PRIVATE);
        // The stored theme index defaults to 0, selects an entry of AppConfig.themeStyles, and is
        // applied before super.onCreate.
        int themeColor = prefs.getInt("arg_theme_color", 0);
        setTheme(AppConfig.themeStyles[themeColor]);
        int siteUrlIndex = prefs.getInt("site_url_index", -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        boolean settingsSaved = prefs.getBoolean("settings_saved", false);
        loadSiteConfig();
        // Until pref "intro_screen" is set, IntroActivity opens first (for result 13) and
        // MainActivity only once it succeeds. On later starts
        // MainActivity opens right away, without waiting for loadSiteConfig. The settings
        // callbacks may then run after this activity has finished.
        if (prefs.getBoolean("intro_screen", false)) openMainActivity();
        else startActivityForResult(new Intent(this, IntroActivity.class), 13);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Writes the response under numbered keys: tab_size with tab_name_i and tab_id_i, and
     * section_size with five section_i keys for each section.
     */
    public class SaveSettingsTask extends AsyncTask<SettingsResponse, Void, Void> {

        @Override
        public Void doInBackground(SettingsResponse... params) {
            try {
                SettingsResponse response = params[0];
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putBoolean("settings_saved", true);
                prefsEditor.putInt("tab_size", response.categories.size());
                for (int index = 0; index < response.categories.size(); index++) {
                    String category = response.categories.get(index);
                    // Each category is expected as "id name". For example, "12 News" gives id 12
                    // and name " News", which keeps the space because the substring starts at it.
                    // A string with no space makes indexOf return -1, and substring then throws.
                    String name = category.substring(category.indexOf(" "), category.length());
                    int id = Integer.parseInt(category.substring(0, category.indexOf(" ")));
                    prefsEditor.putString("tab_name_" + index, name);
                    prefsEditor.putInt("tab_id_" + index, id);
                }
                prefsEditor.putInt("section_size", response.sections.size());
                for (int index = 0; index < response.sections.size(); index++) {
                    prefsEditor.putString("section_" + index + "title", response.sections.get(index).title);
                    prefsEditor.putString("section_" + index + "img", response.sections.get(index).image);
                    prefsEditor.putString("section_" + index + "category", response.sections.get(index).categoryId + "");
                    prefsEditor.putInt("section_" + index + "type", response.sections.get(index).type);
                    prefsEditor.putInt("section_" + index + "count", response.sections.get(index).getPostCount());
                }
                prefsEditor.putInt("app_version", response.appVersion);
                // apply is reached only if every entry parses; any exception jumps to the catch
                // first, so none of this response's values are saved.
                prefsEditor.apply();
            } catch (Exception exception) {
                Log.e("fatal", "settings not saved", exception);
            }
            return null;
        }
    }
}
