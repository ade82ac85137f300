/*
 * assertLists launches one category screen, waits until its list has laid out a row, and checks
 * the item count, the first row's title and that the spinner ended INVISIBLE. It then taps that
 * row and checks that PostViewPagerActivity starts at index 0, with the tapped post's id first in
 * MainApplication.posts. The first test runs this for five screens with their expected counts,
 * titles and ids. The second gives four screens each a freshly built parser or callback and lets
 * TestUtil check the case of a post with no featured image.
 */
package com.obrador;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.AhmednagarNewsCallback;
import app.ui.EntertainmentNewsParser;
import app.ui.MaharastraNewsParser;
import app.ui.SangamnerNewsParser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The five fixed-category screens list their category's posts from the site. */
@RunWith(RobolectricTestRunner.class)
public class CategoryNewsTest {

    private static void assertLists(Class<? extends Activity> screen, int recyclerId, int progressId,
                                    int count, String firstTitle, int firstId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        final RecyclerView list = activity.findViewById(recyclerId);
        // getChildCount counts laid-out rows, so the wait lasts until at least one row exists, not
        // just until the adapter is attached.
        TestUtil.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(screen.getSimpleName(), count, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals(firstTitle, ((TextView) first.findViewById(R.id.newsItemTitle)).getText().toString());
        // INVISIBLE, not GONE, is what these screens set on the spinner after loading, so a GONE
        // spinner fails this check.
        assertEquals(View.INVISIBLE, activity.findViewById(progressId).getVisibility());

        first.performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostViewPagerActivity.class.getName(), post.getComponent().getClassName());
        // -1 as the default makes a missing index extra fail rather than pass as 0.
        assertEquals(0, post.getIntExtra("index", -1));
        // MainApplication.posts is static, so its first entry reflects the most recent tap; this
        // check runs straight after the tap, before the next screen is built.
        assertEquals(firstId, (int) MainApplication.posts.get(0));
    }

    @Test
    public void eachCategoryScreenListsItsCategory() {
        // The Sangamner screen expects 12 rows and the others 2 or 3, each with its own first
        // title and post id.
        assertLists(SangamnerNewsActivity.class, R.id.recyclerViewSangamnerNewsActivity,
                R.id.progressBarSangamnerNewsActivity, 12, "Rain brings relief to farmers", 1);
        assertLists(AkoleNewsActivity.class, R.id.recyclerViewAkoleNewsActivity,
                R.id.progressBarAkoleNewsActivity, 3, "Akole market committee elections", 15);
        assertLists(MaharastraNewsActivity.class, R.id.recyclerViewMaharastraNewsActivity,
                R.id.progressBarMaharastraNewsActivity, 3, "State budget session begins", 16);
        assertLists(AhmednagarNewsActivity.class, R.id.recyclerViewAhmednagarNewsActivity,
                R.id.progressBarAhmednagarNewsActivity, 2, "Ahmednagar fort restoration", 19);
        assertLists(EntertainmentNewsActivity.class, R.id.recyclerViewEntertainmentNewsActivity,
                R.id.progressBarEntertainmentNewsActivity, 2, "Marathi film wins award", 21);
    }

    @Test
    public void postWithoutFeaturedImageIsListed() throws Exception {
        SangamnerNewsActivity sangamner = Robolectric.buildActivity(SangamnerNewsActivity.class).setup().get();
        // Each handler is built with the screen it will fill, so its output lands in that screen's
        // list; the Ahmednagar screen takes a callback class instead of a parser but is given the
        // activity in the same way.
        TestUtil.assertListsPostWithoutImage(sangamner, R.id.recyclerViewSangamnerNewsActivity, new SangamnerNewsParser(sangamner));
        MaharastraNewsActivity maharastra = Robolectric.buildActivity(MaharastraNewsActivity.class).setup().get();
        TestUtil.assertListsPostWithoutImage(maharastra, R.id.recyclerViewMaharastraNewsActivity, new MaharastraNewsParser(maharastra));
        EntertainmentNewsActivity entertainment = Robolectric.buildActivity(EntertainmentNewsActivity.class).setup().get();
        TestUtil.assertListsPostWithoutImage(entertainment, R.id.recyclerViewEntertainmentNewsActivity, new EntertainmentNewsParser(entertainment));
        AhmednagarNewsActivity ahmednagar = Robolectric.buildActivity(AhmednagarNewsActivity.class).setup().get();
        TestUtil.assertListsPostWithoutImage(ahmednagar, R.id.recyclerViewAhmednagarNewsActivity, new AhmednagarNewsCallback(ahmednagar));
    }
}
