package app.ui2;

import android.content.DialogInterface;

import com.obrador.fragments.SettingsFragment;

import app.ui.AppConfig;

/**
 * Stores the language picked in the settings dialog as "site_url_index" and restarts the app in it.
 */
public class LanguageClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public LanguageClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.prefsEditor.putInt("site_url_index", which);
        fragment.prefsEditor.apply();
        AppConfig.languageIndex = which;
        fragment.languageDialog.dismiss();
        fragment.restartApp();
    }
}
