/*
 * Robolectric tests of the launch path. On a first run the splash screen starts the intro, and
 * once the intro returns OK it starts the home screen, whose list fills from the test site's
 * posts. On a later run, with the intro flag stored and every request failing, it shows a
 * connection-error toast and starts home exactly once. Both tests depend on TestUtil.waitFor
 * idling the main looper while network work finishes on other threads.
 */
package com.obrador;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher shows the intro once, then the home screen with the stand-in site's newest posts. */
    @Test
    public void launcherOpensHomeListingTheSitesPosts() {
        // setup() runs the activity through create, start and resume; the activities it starts are
        // only recorded by its shadow, not launched.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each getNextStartedActivity call removes the oldest recorded intent, so later calls see
        // only starts made after this one.
        Intent intro = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // Hands RESULT_OK to the splash screen's onActivityResult as if the intro had finished;
        // the next start is checked below.
        shadowOf(splash).receiveResult(intro, Activity.RESULT_OK, null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from the recorded intent keeps whatever extras the splash screen put on it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerViewContentMain_1);
        // Waits up to 15 seconds, idling the looper every 20 ms, for the adapter to exist and hold
        // 15 posts; otherwise it fails with an AssertionError.
        TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        // Robolectric performs no layout, so without these two calls no view holder is bound and
        // the lookup below gives null; 0 is an unspecified spec.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // texts joins every TextView of the row, so the title is found whichever child view shows
        // it.
        assertEquals(true, TestUtil.texts(first.itemView).contains("Akole market committee elections"));
    }

    /** On a later start without a network the home screen opens once. */
    @Test
    public void laterStartWithoutNetworkOpensHomeOnce() {
        // commit() writes synchronously, so the splash screen built next already sees the intro as
        // shown.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.sharedPrefName, Context.MODE_PRIVATE)
                .edit().putBoolean("intro_screen", true).commit();
        // offline makes every request fail with an IOException and restores the previous Retrofit
        // afterwards, even if an assertion inside fails.
        TestUtil.offline(() -> {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            TestUtil.waitFor(() -> "Error connecting to server".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // A second recorded start, for example from both an error path and a success path,
            // would make this fail.
            assertNull(shadowOf(splash).getNextStartedActivity());
        });
    }
}
