/*
 * Two tests open screens through the home drawer with TestUtil.fromDrawer, which builds
 * MainActivity, runs the menu item and builds the activity it started. The first test waits for
 * the tags fragment to list three tags, checks the second row's name and count, and checks that
 * tapping its card starts PostListActivity with that tag's id. The second test submits two queries
 * to the search box: one match, whose row opens DetailActivity with the post's id, and one with no
 * match, which shows the empty message. Every wait idles the main looper until the asynchronous
 * answer has landed.
 */
package com.obrador;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.fragment.SearchFragment;
import app.ui2.TagsFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The tags browser and the post search, against the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class TagsSearchTest {

    @Test
    public void tagOpensItsPosts() {
        // fromDrawer already asserts that the drawer item started exactly this activity class.
        ContainerActivity activity = TestUtil.fromDrawer(ContainerActivity.class, R.id.nav_tags);
        assertEquals("Tags", activity.toolbarTitle.getText().toString());
        // The cast fails if the fragment stored under "tags" has another type.
        TagsFragment tags = (TagsFragment) activity.getSupportFragmentManager().findFragmentByTag("tags");
        TestUtil.waitFor(() -> tags.adapter.getItemCount() == 3);
        RecyclerView list = activity.findViewById(R.id.tagsRecyclerView);
        // row measures the list at exactly 480 by 4000 pixels so that row 1, the second tag, is
        // bound.
        View sports = TestUtil.row(list, 1);
        assertEquals("Sports", TestUtil.text(sports, R.id.tag_name));
        // The count is compared as displayed text.
        assertEquals("2", TestUtil.text(sports, R.id.count));

        // The click goes to the card inside the row rather than to the row's root view.
        sports.findViewById(R.id.mainTagsCard).performClick();
        Intent posts = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), posts.getComponent().getClassName());
        // The default of 0 makes a missing extra fail, and 6 must match the id the site gives the
        // Sports tag.
        assertEquals(6, posts.getIntExtra("tag", 0));
    }

    @Test
    public void searchListsMatchesOrSaysNoneFound() {
        SearchActivity activity = TestUtil.fromDrawer(SearchActivity.class, R.id.nav_search);
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("searchFragment");
        SearchView box = activity.findViewById(R.id.searchView);
        RecyclerView list = activity.findViewById(R.id.searchRecyclerView);

        // Passing true submits the query, just as pressing search would.
        box.setQuery("bridge", true);
        // The hidden progress bar marks the end of a search, so the same wait also works for the
        // empty result below.
        TestUtil.waitFor(() -> search.progressBar.getVisibility() == View.GONE);
        assertEquals(1, search.adapter.getAdapterItemCount());
        assertEquals(View.GONE, search.noPostsFound.getVisibility());
        View match = TestUtil.row(list, 0);
        assertEquals("New bridge opens over Pravara river", TestUtil.text(match, R.id.vl_title));
        // This click goes to the row's root view.
        match.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("ARG_POSTID", 0));

        // The same fragment and adapter are reused, so the earlier match has to be gone for the
        // count of 0 to hold.
        box.setQuery("no such words", true);
        TestUtil.waitFor(() -> search.progressBar.getVisibility() == View.GONE);
        assertEquals(0, search.adapter.getAdapterItemCount());
        assertEquals(View.VISIBLE, search.noPostsFound.getVisibility());
    }
}
