package com.obrador;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppConfig;

/**
 * The "Disable ads" entry of the settings. The app defines no purchase, so this screen only says
 * that ads cannot be turned off here; the ads stay as they are.
 */
public class DisableAdsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(AppConfig.themeStyles[AppConfig.themeIndex]);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disable_ads);
    }
}
