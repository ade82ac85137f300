/*
 * Builds the settings screen: it shows the signed-in Firebase user, keeps the notification and
 * night-mode switches in step with SharedPreferences, and opens the page, store listing, language
 * dialog or theme screen behind each row. onCreateView wires the views it finds itself.
 * ButterKnife.bind attaches the other row taps from SettingsFragment_ViewBinding to the public
 * click methods. prefs and prefsEditor are set in onCreateView and shared by the switch listeners
 * and changeLanguage, so those only work once the view has been created. Turning night mode on or
 * off restarts the app through SplashActivity.
 */
package com.obrador.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatDelegate;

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

import com.bumptech.glide.Glide;
import com.onesignal.OneSignal;

public class SettingsFragment extends Fragment {

    /**
     * Preferences file named by AppConfig.sharedPrefName; this class reads and writes
     * rec_notification, night_mode and site_url_index in it.
     */
    public SharedPreferences prefs;
    /**
     * One editor reused by both switch listeners; each change is written with apply().
     */
    public SharedPreferences.Editor prefsEditor;
    public AlertDialog languageDialog;

    public SwitchCompat nightModeSwitch;

    public SwitchCompat notificationSwitch;

    public ImageView profileImage;
    public TextView profileName;
    public Button loginButton;
    public FirebaseAuth auth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Runs after inflation so the generated binding can find the row views in this layout and
        // attach their click handlers.
        ButterKnife.bind(this, view);

        prefs = getActivity().getSharedPreferences(AppConfig.sharedPrefName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        profileImage = view.findViewById(R.id.profileImg);
        profileName = view.findViewById(R.id.profileName);
        loginButton = view.findViewById(R.id.loginBtn);
        // Opens Authentication by default; replaced below when auth.getCurrentUser() is non-null.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Authentication.class));
            }
        });
        // The default Firebase app is initialized before FirebaseAuth.getInstance(), which needs
        // it.
        com.google.firebase.FirebaseApp.initializeApp(getActivity());
        auth = FirebaseAuth.getInstance();
        // When auth.getCurrentUser() is non-null, the button becomes "Logout" and its login listener is
        // replaced. The photo and name are each filled only when their value is non-null.
        if (auth.getCurrentUser() != null) {
            if (auth.getCurrentUser().getPhotoUrl() != null) {
                Glide.with(getActivity()).load(auth.getCurrentUser().getPhotoUrl()).into(profileImage);
            }
            if (auth.getCurrentUser().getDisplayName() != null) {
                profileName.setText(auth.getCurrentUser().getDisplayName());
            }

            loginButton.setText("Logout");
            loginButton.setOnClickListener(new LogoutClickListener(this));
        }

        // Notifications default to on when the key was never saved. setChecked runs before the
        // listener is attached, so restoring the state does not trigger a write or a OneSignal
        // call.
        final boolean recNotification = prefs.getBoolean("rec_notification", true);
        notificationSwitch = view.findViewById(R.id.switch_receive_notification);
        notificationSwitch.setChecked(recNotification);
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Changes the OneSignal subscription first, then saves the choice so the switch
                // starts from it next time.
                OneSignal.setSubscription(isChecked);
                prefsEditor.putBoolean("rec_notification", isChecked);
                prefsEditor.apply();
            }
        });

        // Night mode defaults to off. As above, setChecked runs before the listener exists, so
        // opening this screen never restarts the app.
        final boolean darkMode = prefs.getBoolean("night_mode", false);
        nightModeSwitch = view.findViewById(R.id.switch_night_mode);
        nightModeSwitch.setChecked(darkMode);
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AppConfig.nightMode = isChecked;
                // Sets the static AppConfig flag and the AppCompat default mode, then saves the
                // value; apply() updates the in-memory prefs at once, so later reads in this
                // process see it before restartApp runs.
                AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                prefsEditor.putBoolean("night_mode", isChecked);
                prefsEditor.apply();
                restartApp();
            }
        });

        RelativeLayout shareApp = view.findViewById(R.id.share_app_item);
        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown while building or starting the share is swallowed, so a
                // failure leaves the screen as it was.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Example: with a package of com.example.app the text is the share_text
                    // string, a newline, and the store link ending in id=com.example.app.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share app"));

                } catch (Exception ignored) {
                }
            }
        });
        return view;
    }

    /**
     * Shared by the about, contact, privacy and license rows; WebViewActivity receives the address
     * under "URL" and the heading under "title".
     */
    public void openWebPage(String url, String title) {
        Intent webPage = new Intent(getActivity(), WebViewActivity.class);
        webPage.putExtra("URL", url);
        webPage.putExtra("title", title);
        startActivity(webPage);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Clears the four MainApplication flags so the new session starts from a clean state. With
     * sliderHomeLoaded false, SimpleHomeWithSliderFragment will load posts again.
     */
    public void restartApp() {

        MainApplication.notificationOpened = false;
        MainApplication.sliderHomeLoaded = false;
        MainApplication.notificationFlag = false;
        MainApplication.notificationPending = false;

        // The current activity is finished and SplashActivity started, with
        // overridePendingTransition(0, 0) after each step so neither change animates.
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        startActivity(new Intent(getActivity(), SplashActivity.class));
        getActivity().overridePendingTransition(0, 0);
    }

    public void aboutUsClicked() {
        openWebPage(getResources().getString(R.string.about_page_url), getResources().getString(R.string.about_page_title));
    }

    public void contactUsClicked() {
        openWebPage(getResources().getString(R.string.contact_page_url), getResources().getString(R.string.contact_page_title));
    }

    public void privacyPolicyClicked() {
        openWebPage(getResources().getString(R.string.privacy_policy_page_url), getResources().getString(R.string.privacy_policy_page_title));
    }

    public void openLicensePage() {
        openWebPage(getResources().getString(R.string.terms_and_condition_url), getResources().getString(R.string.terms_and_condition_title));
    }

    public void disableAdsClicked() {
        Intent intent = new Intent(getActivity(), DisableAdsActivity.class);
        startActivity(intent);
    }

    public void notificationItemClicked() {
        Intent intent = new Intent(getActivity(), NotificationActivity.class);
        startActivity(intent);
    }


    public void checkForUpdateClicked() {

        final String appPackageName = getActivity().getPackageName();
        try {
            // Tries the store app's market scheme first; if no app handles it, the
            // ActivityNotFoundException branch opens the same listing over https instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    public void changeLanguage() {
        // -1 when no language was ever chosen, which leaves every item unchecked; otherwise it
        // indexes into R.array.language_names.
        int selected = prefs.getInt("site_url_index", -1);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Your Language");
        final String[] languages = getResources().getStringArray(R.array.language_names);
        LanguageClickListener languageListener = new LanguageClickListener(this);
        // Single-choice list of languages with the stored index pre-selected
        builder.setSingleChoiceItems(languages, selected, languageListener);

        // Kept in the public languageDialog field so it stays reachable after show().
        languageDialog = builder.create();
        languageDialog.show();
    }

    public void changeThemeClicked() {
        Intent intent = new Intent(getActivity(), ThemeChangeActivity.class);
        // Started from the hosting activity, not the fragment, so the result with request code 0
        // goes to the activity's onActivityResult.
        getActivity().startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
