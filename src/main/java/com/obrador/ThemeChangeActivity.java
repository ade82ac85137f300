/*
 * Presents one tile per theme colour in a three-column grid. Tapping a tile saves the tile's
 * position as the theme index, both in shared preferences and in AppConfig's static fields, then
 * sets RESULT_OK and closes. The stored position is later used as an index into
 * AppConfig.themeStyles, so themeColors and themeStyles must keep the same length and order.
 */
package com.obrador;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.obrador.adapters.ColorChangerAdapter;

import app.ui.AppConfig;

/**
 * Theme picker: one colour tile per entry of AppConfig.themeStyles. A pick stores its index as
 * "arg_theme_color" and returns RESULT_OK, so MainActivity recreates in the new theme.
 */
public class ThemeChangeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate and setContentView, or the inflated views
        // would not pick up the current theme.
        setTheme(AppConfig.themeStyles[AppConfig.themeIndex]);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_change);

        FastItemAdapter<ColorChangerAdapter> adapter = new FastItemAdapter<>();
        // Tiles are added in themeColors order, so grid position 0 is the first colour and maps to
        // themeStyles[0].
        for (int colorRes : AppConfig.themeColors) {
            adapter.add(new ColorChangerAdapter(this, colorRes));
        }
        adapter.withOnClickListener(new OnClickListener<ColorChangerAdapter>() {
            @Override
            public boolean onClick(View v, IAdapter<ColorChangerAdapter> itemAdapter, ColorChangerAdapter item, int position) {
                // apply() writes in the background, which is why the in-memory fields are updated
                // at once: screens created right after finish() then see the new index without
                // waiting for the write.
                getSharedPreferences(AppConfig.sharedPrefName, MODE_PRIVATE).edit().putInt("arg_theme_color", position).apply();
                AppConfig.themeIndex = position;
                AppConfig.storedThemeIndex = position;
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
                return true;
            }
        });
        RecyclerView recyclerView = findViewById(R.id.themeRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }
}
