package com.obrador.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import b.b.k.l_2;
import b.b.k.q;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.obrador.Authentication;
import com.obrador.DisableAdsActivity;
import com.obrador.MainApplication;
import com.obrador.NotificationActivity;
import com.obrador.R;
import com.obrador.SplashActivity;
import com.obrador.ThemeChangeActivity;
import com.obrador.WebViewActivity;

import app.ui.AppConfig;
import app.ui2.LanguageClickListener;
import app.ui2.LogoutClickListener;

import d.c.a.c_2;
import d.c.a.k_2;
import d.h.a2;
import d.h.x1;

/**
 * Settings screen: profile and login state, notification and night-mode switches, sharing, store
 * links, language choice and info pages.
 */
public class SettingsFragment extends Fragment {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public l_2 languageDialog;

    public SwitchCompat nightModeSwitch;

    public SwitchCompat notificationSwitch;

    public ImageView profileImage;
    public TextView profileName;
    public Button loginButton;
    public FirebaseAuth auth;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        ButterKnife.a(this, view);

        // Switch states below come from this file and are written back through prefsEditor.
        prefs = k().getSharedPreferences(AppConfig.sharedPrefName, 0);
        prefsEditor = prefs.edit();
        profileImage = view.findViewById(R.id.profileImg);
        profileName = view.findViewById(R.id.profileName);
        loginButton = view.findViewById(R.id.loginBtn);
        // Opens Authentication by default; replaced below when auth.a() is non-null.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a(new Intent(k(), Authentication.class));
            }
        });
        d.e.c.i_2.b(k());
        auth = FirebaseAuth.getInstance();
        // When auth.a() is non-null, the button becomes "Logout" and its login listener is
        // replaced. The photo and name are each filled only when their value is non-null.
        if (auth.a() != null) {
            if (auth.a().n() != null) {
                d.c.a.l_2 requestManager = c_2.a(k());
                Uri photoUri = auth.a().n();
                k_2 requestBuilder = requestManager.e();
                requestBuilder.s = photoUri;
                requestBuilder.y = true;
                requestBuilder.a(profileImage);
            }
            if (auth.a().g() != null) {
                profileName.setText(auth.a().g());
            }

            loginButton.setText("Logout");
            loginButton.setOnClickListener(new LogoutClickListener(this));
        }

        // Defaults to on when the preference has never been written.
        final boolean recNotification = prefs.getBoolean("rec_notification", true);
        notificationSwitch = view.findViewById(R.id.switch_receive_notification);
        notificationSwitch.setChecked(recNotification);
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The subscription runnable runs at once only when x1.c is non-null and x1.y() is
                // false. Otherwise it is queued, as the logged message says.
                if (!x1.c("setSubscription()")) {
                    Runnable runnable = new a2(b);
                    if (x1.c != null && !x1.y()) {
                        runnable.run();
                    } else {
                        x1.a(x1.m.ERROR,
                                "OneSignal.init has not been called. Moving subscription action to a waiting task queue.",
                                null);
                        x1.a(new x1.t(runnable));
                    }
                }
                // The preference is saved whether the subscription call ran, was queued or was
                // skipped.
                prefsEditor.putBoolean("rec_notification", b);
                prefsEditor.apply();
            }
        });

        // Defaults to off when the preference has never been written.
        final boolean darkMode = prefs.getBoolean("night_mode", false);
        nightModeSwitch = view.findViewById(R.id.switch_night_mode);
        nightModeSwitch.setChecked(darkMode);
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppConfig.loaded = b;
                q.c(b ? 2 : 1);
                prefsEditor.putBoolean("night_mode", b);
                // apply() writes asynchronously, so restartApp runs without waiting for the write.
                prefsEditor.apply();
                restartApp();
            }
        });

        RelativeLayout shareApp = view.findViewById(R.id.share_app_item);
        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure while building or starting the share chooser is swallowed, leaving
                // the screen unchanged.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, M().getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + r().getPackageName());
                    a(Intent.createChooser(shareIntent, "Share app"));

                } catch (Exception ignored) {
                }
            }
        });
        return view;
    }

    /**
     * Shared by the about, contact, privacy and terms entries. WebViewActivity receives the url
     * under "URL" and the title under "title".
     */
    public void openWebPage(String url, String title) {
        Intent webPage = new Intent(k(), WebViewActivity.class);
        webPage.putExtra("URL", url);
        webPage.putExtra("title", title);
        a(webPage);
    }

    @Override
    public void n0() {
        Q = true;
    }

    /**
     * Clears the four MainApplication flags so the new session starts from a clean state. With
     * notificationReady false, SimpleHomeWithSliderFragment will load posts again.
     */
    public void restartApp() {

        MainApplication.notificationOpened = false;
        MainApplication.notificationReady = false;
        MainApplication.notificationFlag = false;
        MainApplication.notificationPending = false;

        // Zero transitions before and after starting SplashActivity make the restart look instant.
        k().finish();
        k().overridePendingTransition(0, 0);
        a(new Intent(k(), SplashActivity.class));
        k().overridePendingTransition(0, 0);
    }

    public void aboutUsClicked() {
        openWebPage(M().getString(R.string.about_page_url), M().getString(R.string.about_page_title));
    }

    public void contactUsClicked() {
        openWebPage(M().getString(R.string.contact_page_url), M().getString(R.string.contact_page_title));
    }

    public void privacyPolicyClicked() {
        openWebPage(M().getString(R.string.privacy_policy_page_url), M().getString(R.string.privacy_policy_page_title));
    }

    public void openLicensePage() {
        openWebPage(M().getString(R.string.terms_and_condition_url), M().getString(R.string.terms_and_condition_title));
    }

    public void disableAdsClicked() {
        Intent intent = new Intent(k(), DisableAdsActivity.class);
        a(intent);
    }

    public void notification_item_Clicked() {
        Intent intent = new Intent(k(), NotificationActivity.class);
        a(intent);
    }


    public void onViewClicked() {

        final String appPackageName = k().getPackageName();
        try {
            a(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            a(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    public void changeLanguage() {
        // -1 when no language was ever chosen. That matches no list index, so nothing is
        // pre-selected.
        int selected = prefs.getInt("site_url_index", -1);
        l_2.a_2 builder = new l_2.a_2(k());
        builder.a.f = "Choose Your Language";
        final String[] languages = M().getStringArray(R.array.language_names);
        LanguageClickListener languageListener = new LanguageClickListener(this);
        // Single-choice list of languages with the stored index pre-selected
        AlertController.b_2 params = builder.a;
        params.v = languages;
        params.x = languageListener;
        params.I = selected;
        params.H = true;

        languageDialog = builder.a();
        languageDialog.show();
    }

    public void changeThemeClicked() {
        Intent intent = new Intent(k(), ThemeChangeActivity.class);
        a(intent);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        if (p() != null) {
            p().getString("param1");
            p().getString("param2");
        }
    }

}
