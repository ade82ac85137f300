/*
 * Robolectric tests drive MainActivity through terms acceptance, the rate prompt, the banner and
 * the drawer, and read and write the same SharedPreferences file the activity uses. Most tests
 * seed preferences through prefs() before launch() builds a fresh activity, so the toc_accepted
 * and opencount values decide which dialog appears. list() polls until a list has an adapter and
 * rows, because the lists fill after setup() returns. Dialogs and started intents are read from
 * Robolectric shadows, with the main looper idled where a click's work is posted there.
 */
package com.obrador;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.AppConfig;
import app.ui.BannerConfigListener;
import app.ui.MainNewsParser;
import app.ui.NewsAdapter;
import com.obrador.fragments.SettingsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home screen: lists, dialogs, banner, drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Opens the preferences file named by AppConfig.sharedPrefName. The tests use commit(), which
     * is synchronous, so the values are stored before launch() reads them.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.sharedPrefName, Context.MODE_PRIVATE);
    }

    /**
     * setup() carries the activity through create, start and resume, so the preference checks and
     * dialogs from launch have already run when the activity is returned.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Waits for both an adapter and at least one child view. Waiting for the adapter alone would
     * let callers such as getChildAt(0) see an empty list.
     */
    private static RecyclerView list(MainActivity activity, int id) {
        final RecyclerView list = activity.findViewById(id);
        TestUtil.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void homeListsLatestAndFeaturedPosts() {
        // Accepting the terms first keeps the terms dialog out of the way, because the flag is
        // read at launch.
        prefs().edit().putBoolean("toc_accepted", true).commit();
        MainActivity activity = launch();

        NewsAdapter latest = (NewsAdapter) list(activity, R.id.recyclerViewContentMain_1).getAdapter();
        // The first page holds 15 rows. Index 10 is post 20, whose image entry holds a drawable
        // resource id as a string instead of a URL.
        assertEquals(15, latest.getItemCount());
        assertEquals("Akole market committee elections", latest.titles[0]);
        assertEquals("Ravi Deshmukh", latest.authors[2]);
        assertTrue(latest.images[0].endsWith("/images/post-15.jpg"));
        // Post 20 has no image: the site embeds an error object ("code") as its featured media.
        assertEquals("20", latest.ids[10]);
        assertEquals(String.valueOf(R.drawable.image_sangamner), latest.images[10]);

        // The featured list is checked through the title view of its first bound row rather than
        // through adapter arrays.
        RecyclerView featured = list(activity, R.id.recyclerViewContentMain_LiveNews);
        View row = featured.getChildAt(0);
        assertEquals("Live: council meeting today", ((TextView) row.findViewById(R.id.newsItemTitle)).getText().toString());
    }

    @Test
    public void latestPostWithoutFeaturedImageIsListed() throws Exception {
        prefs().edit().putBoolean("toc_accepted", true).commit();
        MainActivity activity = launch();
        // Hands the latest list and a MainNewsParser bound to this activity to the shared helper,
        // so the same no-image check can run against other lists.
        TestUtil.assertListsPostWithoutImage(activity, R.id.recyclerViewContentMain_1, new MainNewsParser(activity));
    }

    @Test
    public void termsDialogShowsUntilAccepted() {
        // With no toc_accepted value stored, the terms dialog is the latest dialog right after
        // launch.
        launch();
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        assertTrue(terms.findViewById(R.id.toc) != null && terms.findViewById(R.id.privacy_policy) != null);

        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click, so the toc_accepted write has happened before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("toc_accepted", false));

        // Clears the recorded dialogs, so the null check below sees only what the second launch
        // shows.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratePromptAtTheSixteenthLaunch() {
        // The count starts at 14. The next launch raises it to 15 with no prompt, and the launch
        // after that shows the rate dialog and resets the count to 0.
        prefs().edit().putBoolean("toc_accepted", true).putInt("opencount", 14).commit();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(15, prefs().getInt("opencount", 0));

        MainActivity activity = launch();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(0, prefs().getInt("opencount", -1));

        // Accepting starts a VIEW intent whose data carries this package's id.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=com.obrador"));
    }

    @Test
    public void bannerShownForYesNotForNo() {
        prefs().edit().putBoolean("toc_accepted", true).commit();
        MainActivity activity = launch();
        final RelativeLayout ads = activity.findViewById(R.id.adsRelativeLatoutTop_MainActivity);
        // The banner is added after its config is delivered, so the test waits for exactly one
        // child before checking that it is an AdView.
        TestUtil.waitFor(() -> ads.getChildCount() == 1);
        assertTrue(ads.getChildAt(0) instanceof AdView);

        // Clearing the container first means the earlier AdView cannot count. Feeding the
        // adsDataOff snapshot to a new listener then shows that the off config adds nothing.
        ads.removeAllViews();
        new BannerConfigListener(activity).onDataChange(TestUtil.snapshot("adsDataOff"));
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void drawerCardsAndMenuOpenTheirScreens() {
        prefs().edit().putBoolean("toc_accepted", true).commit();
        MainActivity activity = launch();

        // Cards start their screens directly, and the intent is read from the shadow without
        // launching it.
        activity.findViewById(R.id.cardView_entertainment).performClick();
        assertEquals(EntertainmentNewsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The account item puts a SettingsFragment into settingsContainer. The fragment
        // transaction completes once the looper idles.
        shadowOf(activity).clickMenuItem(R.id.action_account);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.settingsContainer) instanceof SettingsFragment);

        com.google.android.material.navigation.NavigationView nav = activity.findViewById(R.id.nav_view);
        // Drawer items are passed straight to onNavigationItemSelected instead of opening the
        // drawer.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_contactus));
        assertEquals(ContactUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Share is wrapped in a chooser, so the real share intent sits in EXTRA_INTENT.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertFalse(share.getParcelableExtra(Intent.EXTRA_INTENT) == null);
    }
}
