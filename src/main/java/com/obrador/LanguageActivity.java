/*
 * Lists the app's languages and, on a tap, switches the app locale and recreates the screen so its
 * text reloads. Row labels come from the language_names array and locale codes from
 * language_locale, matched by position.
 */
package com.obrador;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.ui.AppConfig;

import java.util.Locale;

public class LanguageActivity extends AppCompatActivity  {


    public ListView listView;

    /**
     * Placeholder labels, replaced by the language_names resource in onCreate.
     */
    public String[] languageNames = {"One", "Two", "Three", "Four", "Five"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getSharedPreferences(AppConfig.sharedPrefName, Context.MODE_PRIVATE);
        // The theme index is stored under "arg_theme_color"; with none saved, the first theme is
        // used, and it must be set before setContentView.
        int selectedTheme = sharedPreferences.getInt("arg_theme_color", 0);

        setTheme(AppConfig.themeStyles[selectedTheme]);
        setContentView(R.layout.activity_language);

        // Fills listView through LanguageActivity_ViewBinding.
        ButterKnife.bind(this);


        languageNames = getResources().getStringArray(R.array.language_names);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,  android.R.layout.simple_list_item_1 , android.R.id.text1, languageNames);
        listView.setAdapter(arrayAdapter);

        // Each row applies its language's locale, from the same place in language_locale.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // language_locale needs at least as many entries as language_names, or a tap
                    // on a later row throws.
                    changeLocale(LanguageActivity.this, new Locale(getResources().getStringArray(R.array.language_locale)[position]));
            }
        });

    }


    public static void changeLocale(LanguageActivity languageActivity, Locale locale) {
          languageActivity.applyLocale(locale);
    }

    public final void applyLocale(Locale locale) {
       // Also sets the process-wide default used by locale-dependent formatting.
       Locale.setDefault(locale);
        // A fresh Configuration carries only the chosen locale into the resources; recreate then
        // rebuilds the activity so its views reload strings in that language.
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        recreate();
    }
}
