/*
 * Robolectric tests open PostListActivity at the sections drawer item and check
 * MixedContentFragment, which is found by the tag "MyTag" and whose contentItems drive
 * MixedContentAdapter. open() waits for the five items built from the settings document. The tests
 * then either read the rows the adapter binds, or change contentItems in place and call
 * notifyDataSetChanged so the rows bind again. The checked row order is: post list, carousel,
 * vertical section, horizontal cell section, add card.
 */
package com.obrador;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrador.fragments.MixedContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.settings.SettingsCategory;
import app.ui.adapter.MixedContentAdapter;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sections home: MixedContentFragment shows the sections of the stand-in site's
 * settings document (site-data.json: Featured type 1, Sangamner type 2, Akole type 3).
 */
@RunWith(RobolectricTestRunner.class)
public class MixedContentTest {


    @Test
    public void showsEachSectionByItsTypeAndOpensMoreAndAddSections() {
        PostListActivity activity = TestUtil.fromDrawer(PostListActivity.class, R.id.nav_sections);
        MixedContentFragment home = open(activity);

        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // An exact 4000-pixel height lets all five rows be laid out at once, so findViewByPosition
        // returns each of them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        MixedContentAdapter adapter = home.contentAdapter;
        // Position 0 is the post list. Positions 1 to 3 follow the section types 1, 2 and 3,
        // giving carousel, vertical list and cell row, and the last position is the add card.
        assertEquals(MixedContentAdapter.POST_LIST, adapter.getItemViewType(0));
        assertEquals(MixedContentAdapter.SECTION_CAROUSEL, adapter.getItemViewType(1));
        assertEquals(MixedContentAdapter.VERTICAL_LIST, adapter.getItemViewType(2));
        assertEquals(MixedContentAdapter.SECTION_CELL, adapter.getItemViewType(3));
        assertEquals(MixedContentAdapter.ADD_ITEM, adapter.getItemViewType(4));

        // carousel: the section's first post
        View carousel = rows.getLayoutManager().findViewByPosition(1);
        // The carousel row gets its own measure and layout pass, so the slider inside binds its
        // first page before its title is read.
        carousel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 480, 200);
        assertEquals("Rain brings relief to farmers",
                ((TextView) carousel.findViewById(R.id.sliderTitleView)).getText().toString());

        // vertical and horizontal sections list their posts; "more" opens the category
        View vertical = rows.getLayoutManager().findViewByPosition(2);
        assertEquals("Sangamner", ((TextView) vertical.findViewById(R.id.title)).getText().toString());
        // Both section rows list three posts in their inner RecyclerView.
        assertEquals(3, ((RecyclerView) vertical.findViewById(R.id.recyclerViewCell)).getAdapter().getItemCount());
        View horizontal = rows.getLayoutManager().findViewByPosition(3);
        assertEquals(3, ((RecyclerView) horizontal.findViewById(R.id.recyclerViewCell)).getAdapter().getItemCount());
        // The more link on the Akole row opens PostListActivity with the category id 22 as a
        // string and the section name.
        horizontal.findViewById(R.id.morePosts).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("22", more.getStringExtra("category"));
        assertEquals("Akole", more.getStringExtra("category_name"));

        // The last row's add card opens AddContentActivity.
        rows.getLayoutManager().findViewByPosition(4).findViewById(R.id.add_item_card).performClick();
        assertEquals(AddContentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Waits until contentItems holds five entries, because the tests index rows 0 to 4.
     */
    private static MixedContentFragment open(PostListActivity activity) {
        MixedContentFragment home = (MixedContentFragment) activity.getSupportFragmentManager().findFragmentByTag("MyTag");
        TestUtil.waitFor(() -> home.contentItems.size() == 5);
        return home;
    }

    /** Settings that name no categories: the categories row is empty and the sections still show. */
    @Test
    public void noCategoriesStillShowsTheSections() {
        PostListActivity activity = TestUtil.fromDrawer(PostListActivity.class, R.id.nav_sections);
        MixedContentFragment home = open(activity);
        // Position 0 holds the categories as a list. Replacing it with an empty list models
        // settings with no categories, and the vertical row at 2 must still bind.
        home.contentItems.set(0, new ArrayList<String>());
        home.contentAdapter.notifyDataSetChanged();
        View vertical = TestUtil.row(activity.findViewById(R.id.recycler_view), 2);
        assertEquals("Sangamner", ((TextView) vertical.findViewById(R.id.title)).getText().toString());
    }

    /** A section row shown for a negative id (no list screen) and bound again to a category offers "more" again. */
    @Test
    public void reboundSectionRowsOfferMoreAgain() {
        PostListActivity activity = TestUtil.fromDrawer(PostListActivity.class, R.id.nav_sections);
        MixedContentFragment home = open(activity);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        SettingsCategory vertical = (SettingsCategory) home.contentItems.get(2);
        SettingsCategory horizontal = (SettingsCategory) home.contentItems.get(3);
        // Negative ids mark sections with no list screen. After rebinding, the more link is
        // INVISIBLE on both rows.
        vertical.categoryId = -1;
        horizontal.categoryId = -2;
        home.contentAdapter.notifyDataSetChanged();
        assertEquals(View.INVISIBLE, TestUtil.row(rows, 2).findViewById(R.id.morePosts).getVisibility());
        assertEquals(View.INVISIBLE, TestUtil.row(rows, 3).findViewById(R.id.morePosts).getVisibility());

        // Restoring ids 21 and 22 and rebinding must make more visible and clickable again, so the
        // earlier hidden state does not stay on reused rows.
        vertical.categoryId = 21;
        horizontal.categoryId = 22;
        home.contentAdapter.notifyDataSetChanged();
        for (int row = 2; row <= 3; row++) {
            View more = TestUtil.row(rows, row).findViewById(R.id.morePosts);
            assertEquals(View.VISIBLE, more.getVisibility());
            assertTrue(more.isClickable());
        }
    }
}
