/*
 * Robolectric tests of the settings screen that MainActivity shows for its account menu item, and
 * of the screens it leads to. These are web pages, the theme picker, language choice, night-mode
 * and notification switches, sign-in and the intro. openSettings selects the account item, runs
 * the main looper and clears the home's already started activities, so the next started intent
 * comes from the row clicked. Settings are checked in the app's shared preferences. Before each
 * test, clicks are re-enabled; after it, locale and night mode are reset, since all three are
 * process-wide and would carry into other tests.
 */
package com.obrador;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.KickoffActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Locale;

import app.ui.AppConfig;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and account: the settings screen as MainActivity's account item shows it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept as a field so a test can reach home.get() after the activity has been recreated, as the
     * theme test does.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void enableClicks() throws Exception {
        // ButterKnife re-enables clicks from a posted task; one left pending by an earlier test is lost.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the target object passed is null.
        enabled.setBoolean(null, true);
    }

    @After
    public void resetProcessWideState() {
        Locale.setDefault(Locale.ENGLISH);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private MainActivity openSettings() {
        // setup() runs the activity through create, start and resume.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_account));
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the intents started while the home opened, so nextStarted sees only what a click
        // started.
        shadowOf(home.get()).clearNextStartedActivities();
        return home.get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.sharedPrefName, Context.MODE_PRIVATE);
    }

    /** Settings rows debounce clicks until the main looper runs again. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString();
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity activity = openSettings();
        // webRows and urls are parallel arrays: row i must open WebViewActivity with urls[i], so
        // the license row maps to the terms-and-conditions URL.
        int[] webRows = {R.id.about_us_item, R.id.contact_us_item, R.id.privacy_policy_item, R.id.license_item};
        String[] urls = {activity.getString(R.string.about_page_url), activity.getString(R.string.contact_page_url),
                activity.getString(R.string.privacy_policy_page_url), activity.getString(R.string.terms_and_condition_url)};
        for (int i = 0; i < webRows.length; i++) {
            click(activity, webRows[i]);
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("URL"));
        }
        click(activity, R.id.disable_ads_item);
        assertEquals(DisableAdsActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.notification_item);
        assertEquals(NotificationActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.check_for_update);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.obrador", nextStarted(activity));
        click(activity, R.id.share_app_item);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        click(activity, R.id.loginBtn);
        assertEquals(Authentication.class.getName(), nextStarted(activity));
    }

    @Test
    public void pickingAThemeRecreatesTheHomeInIt() {
        MainActivity activity = openSettings();
        click(activity, R.id.chnageThemeItem);
        // The picker is started for a result, so the result is delivered later with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ThemeChangeActivity.class.getName(), request.intent.getComponent().getClassName());

        ThemeChangeActivity picker = Robolectric.buildActivity(ThemeChangeActivity.class, request.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.themeRecyclerView);
        assertEquals(AppConfig.themeStyles.length, grid.getAdapter().getItemCount());
        // Tapping the third theme stores its index 2 under arg_theme_color and finishes the picker
        // with RESULT_OK.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        assertEquals(2, prefs().getInt("arg_theme_color", 0));

        // Handing the home RESULT_OK makes it recreate itself. The controller then holds a new
        // instance, whose colorPrimary must resolve to green_primary for theme 2.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        TypedValue primary = new TypedValue();
        home.get().getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertTrue(home.get() != activity);
        assertEquals(activity.getResources().getColor(R.color.green_primary), primary.data);
    }

    @Test
    public void languageChoiceIsStoredAndApplied() {
        MainActivity activity = openSettings();
        click(activity, R.id.changeAppLanguage);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 is stored as site_url_index 1, the dialog closes, and the app restarts through
        // SplashActivity. A new home then uses the "mr" locale.
        shadowOf(dialog.getListView()).performItemClick(1);
        assertEquals(1, prefs().getInt("site_url_index", -1));
        assertFalse(dialog.isShowing());
        assertEquals(SplashActivity.class.getName(), nextStarted(activity));

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("mr", restarted.getResources().getConfiguration().locale.getLanguage());
    }

    /** The language list applies the language of the tapped row. */
    @Test
    public void languageListAppliesTheTappedLanguage() {
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Row 1 of the list is Marathi, and tapping it sets the default locale to "mr", which the
        // @After step resets.
        assertEquals("Marathi", languages.listView.getAdapter().getItem(1));
        shadowOf(languages.listView).performItemClick(1);
        assertEquals("mr", Locale.getDefault().getLanguage());
    }

    @Test
    public void nightModeOnAndOff() {
        MainActivity activity = openSettings();
        ((SwitchCompat) activity.findViewById(R.id.switch_night_mode)).setChecked(true);
        assertTrue(prefs().getBoolean("night_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), nextStarted(activity));

        ((SwitchCompat) activity.findViewById(R.id.switch_night_mode)).setChecked(false);
        assertFalse(prefs().getBoolean("night_mode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void notificationsSwitchIsStored() {
        MainActivity activity = openSettings();
        SwitchCompat notifications = activity.findViewById(R.id.switch_receive_notification);
        // The switch is on when no choice has been stored.
        assertTrue(notifications.isChecked());
        notifications.setChecked(false);
        assertFalse(prefs().getBoolean("rec_notification", true));
        // A freshly opened settings screen reads the stored false.
        assertFalse(openSettings().<SwitchCompat>findViewById(R.id.switch_receive_notification).isChecked());
    }

    @Test
    public void cancelledSignInLeavesTheLoginButton() {
        MainActivity activity = openSettings();
        click(activity, R.id.loginBtn);
        Authentication auth = Robolectric.buildActivity(Authentication.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult signIn = shadowOf(auth).getNextStartedActivityForResult();
        // Sign-in is requested with request code 100.
        assertEquals(100, signIn.requestCode);
        shadowOf(auth).clearNextStartedActivities();
        // A cancelled sign-in finishes the screen without starting anything, and the home's button
        // still reads Login.
        shadowOf(auth).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertTrue(auth.isFinishing());
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertEquals("Login", ((Button) activity.findViewById(R.id.loginBtn)).getText().toString());
    }

    @Test
    public void signInShowsTheNameAndLogoutBringsBackLogin() {
        MainActivity activity = openSettings();
        click(activity, R.id.loginBtn);
        Authentication auth = Robolectric.buildActivity(Authentication.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult signIn = shadowOf(auth).getNextStartedActivityForResult();
        shadowOf(auth).clearNextStartedActivities();
        // The sign-in intent is run in its own activity, and its form is filled by child position:
        // index 1 takes the name, index 2 the email.
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, signIn.intent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) kickoff.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("Asha Patil");
        ((EditText) form.getChildAt(2)).setText("asha@example.com");
        findButton(form).performClick();
        // The sign-in activity's result code and intent are handed back to the authentication
        // screen, which then starts MainActivity.
        shadowOf(auth).receiveResult(signIn.intent, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        assertEquals(MainActivity.class.getName(), nextStarted(auth));

        // A new settings screen shows the signed-in name and offers Logout; clicking it logs out
        // and the button reads Login again.
        activity = openSettings();
        assertEquals("Asha Patil", ((TextView) activity.findViewById(R.id.profileName)).getText().toString());
        assertEquals("Logout", ((Button) activity.findViewById(R.id.loginBtn)).getText().toString());
        click(activity, R.id.loginBtn);
        assertEquals("Login", ((Button) activity.findViewById(R.id.loginBtn)).getText().toString());
    }

    @Test
    public void finishedIntroIsStored() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Clicks the first button found until the intro finishes. If no button is found,
        // findButton returns null and performClick throws.
        while (!intro.isFinishing()) {
            findButton(intro.getWindow().getDecorView()).performClick();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Request code 13 passes the intro's result to the splash screen as the answer to its
        // intro request, and the splash screen then stores intro_screen as true.
        splash.onActivityResult(13, shadowOf(intro).getResultCode(), null);
        assertTrue(prefs().getBoolean("intro_screen", false));
    }

    /**
     * Searches depth first in child order: returns the view itself if it is a Button, else the
     * first Button among its descendants, else null.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button button = findButton(((ViewGroup) view).getChildAt(i));
            if (button != null) {
                return button;
            }
        }
        return null;
    }
}
