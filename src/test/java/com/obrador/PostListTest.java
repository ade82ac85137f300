/*
 * Robolectric tests of PostListActivity, opened with intents that carry category, tag,
 * search-query or post-count extras. The helpers open the activity and fetch its fragment by the
 * tag "MyTag". They wait until that fragment hides its loading view, then read the fragment's
 * items as post titles. The tests check what goes to the slider and what goes to the list, and how
 * later pages load as the list scrolls. They also check that a recycled row with no image shows
 * none, and which activity a tapped row starts. The class comment's post numbers give the expected
 * titles and counts.
 */
package com.obrador;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrador.fragments.PostListFragment;
import com.obrador.fragments.SimpleHomeWithSliderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.post.Post;
import app.ui.adapter.FeedAdapter;
import app.ui.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Post lists of PostListActivity: a category, a tag and a search, against the posts of
 * the stand-in site (site-data.json, newest first: category 21 has posts 1-12, tag 5 posts 15, 16,
 * 1, 3, category 22 posts 15, 13, 14).
 */
@RunWith(RobolectricTestRunner.class)
public class PostListTest {

    private static PostListActivity open(Intent intent) {
        return Robolectric.buildActivity(PostListActivity.class, intent).setup().get();
    }

    private static Intent list() {
        return new Intent(RuntimeEnvironment.getApplication(), PostListActivity.class);
    }

    /** The slider home of the activity, once its first page is in. */
    private static SimpleHomeWithSliderFragment sliderHome(PostListActivity activity) {
        SimpleHomeWithSliderFragment home = (SimpleHomeWithSliderFragment)
                activity.getSupportFragmentManager().findFragmentByTag("MyTag");
        // The first page counts as loaded once the loading view is GONE; items and maxPage are
        // read only after that.
        TestUtil.waitFor(() -> home.loadingView.getVisibility() == View.GONE);
        return home;
    }

    private static List<String> titles(List<Object> items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            // Every item is cast to Post, so a list holding any other item type would throw here.
            titles.add(((Post) item).title.rendered);
        }
        return titles;
    }

    private static String sliderTitle(SimpleHomeWithSliderFragment home) {
        return ((TextView) home.carouselView.findViewById(R.id.sliderTitleView)).getText().toString();
    }


    @Test
    public void categoryShowsFirstPostInSliderAndPagesToTheLastPage() {
        PostListActivity activity = open(list().putExtra("category", "21").putExtra("category_name", "Sangamner"));
        assertEquals("Sangamner", activity.toolbarTitle.getText().toString());
        SimpleHomeWithSliderFragment home = sliderHome(activity);
        // Category 21 has 12 posts. The first page brings 10: one goes to the slider and nine go
        // to the list. The second page brings the last 2, so maxPage is 2 and the list reaches 9 +
        // 2 = 11.
        assertEquals(2, home.maxPage);
        assertEquals("Rain brings relief to farmers", sliderTitle(home));
        assertEquals(9, home.items.size());
        // The slider takes post 1, so the list begins with post 2.
        assertEquals("New bridge opens over Pravara river", titles(home.items).get(0));

        RecyclerView list = activity.findViewById(R.id.simpleHomeRecyclerView);
        // Scrolling to position 8, the last of the nine rows, asks for page 2.
        list.scrollToPosition(8);
        TestUtil.waitFor(() -> home.items.size() == 11);
        assertEquals("Power cuts expected on Tuesday", titles(home.items).get(10));

        // page 3 is past the last page: nothing more is asked for
        list.scrollToPosition(10);
        // Running the looper lets the scroll callback advance the page to 3. Since 3 is past
        // maxPage 2, no load starts: the loading-more view stays hidden and the count stays at 11.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.page);
        assertEquals(View.GONE, home.loadingMoreView.getVisibility());
        assertEquals(11, home.items.size());
    }

    /** The latest posts, scrolled one row at a time: post 20 has no image and shows none, not a recycled row's. */
    @Test
    public void postWithoutImageShowsNoOtherPostsImage() {
        Glide.tearDown(); // an earlier test's Glide would keep that test's cache directory
        PostListActivity activity = open(list());
        SimpleHomeWithSliderFragment home = sliderHome(activity);
        RecyclerView list = activity.findViewById(R.id.simpleHomeRecyclerView);
        // Scrolling one row at a time makes the list reuse holders. Each step waits until that row
        // is bound and, before row 9, until its image has loaded. Row 9 may therefore get a holder
        // that showed another post's image.
        for (int row = 0; row <= 9; row++) {
            final int at = row;
            list.scrollToPosition(at);
            TestUtil.waitFor(() -> postRow(list, at) != null && (at == 9 || postRow(list, at).image.getDrawable() != null));
        }
        assertEquals(20, ((Post) home.items.get(9)).id);
        // Post 20 has no image, so its row's drawable must be cleared, not left from the post the
        // holder showed before.
        assertEquals(null, postRow(list, 9).image.getDrawable());
    }

    private static FeedAdapter.PostHolder postRow(RecyclerView list, int position) {
        // Exact 480x200 specs keep only a few rows laid out, so scrolling recycles holders. Laying
        // the list out before the lookup binds the row at that position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        return (FeedAdapter.PostHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void tagListsItsPosts() {
        SimpleHomeWithSliderFragment home = sliderHome(open(list().putExtra("tag", 5)));
        // Tag 5 holds posts 15, 16, 1 and 3. Post 15 goes to the slider and the other three stay
        // in the list, in that order.
        assertEquals("Akole market committee elections", sliderTitle(home));
        assertEquals(Arrays.asList("State budget session begins", "Rain brings relief to farmers", "School results announced"),
                titles(home.items));
    }

    @Test
    public void searchListsMatchesOrNothing() {
        SimpleHomeWithSliderFragment found = sliderHome(open(list().putExtra("search_query", "bridge")));
        assertEquals(Arrays.asList("New bridge opens over Pravara river"), titles(found.items));
        // For a search the carousel is hidden, and the one match stays in the list instead of
        // moving to the slider.
        assertEquals(View.GONE, found.carouselView.getVisibility());

        SimpleHomeWithSliderFragment none = sliderHome(open(list().putExtra("search_query", "no such words")));
        // With no matches the loading view still hides, and the list stays empty.
        assertEquals(View.GONE, none.loadingView.getVisibility());
        assertTrue(none.items.isEmpty());
    }

    @Test
    public void tapOpensSitePostInAppAndOtherLinksInBrowser() {
        PostListActivity activity = open(list().putExtra("category", "21"));
        sliderHome(activity);
        RecyclerView list = activity.findViewById(R.id.simpleHomeRecyclerView);

        // The slider took post 1, so row 0 of category 21's list is post 2, which opens in
        // DetailActivity.
        TestUtil.tap(list, 0);
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(2, post.getIntExtra("ARG_POSTID", 0));

        String site = AppConfig.baseUrl;
        // Pointing baseUrl at another host makes the link of row 1 (post 3) no longer match the
        // site, so the tap goes to WebViewActivity with that link. The finally block restores the
        // static field so later tests see the site again.
        AppConfig.baseUrl = "https://elsewhere.example";
        try {
            TestUtil.tap(list, 1);
        } finally {
            AppConfig.baseUrl = site;
        }
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(site + "/post-3/", browser.getStringExtra("URL"));
    }

    @Test
    public void postCountListsCategoryInPostListFragmentAndOpensPost() {
        // With posts_count set, the activity shows PostListFragment instead of the slider home.
        // Category 22 has only three posts, fewer than 5, so all three are listed and none goes to
        // a slider.
        PostListActivity activity = open(list().putExtra("category", "22").putExtra("posts_count", 5));
        PostListFragment fragment = (PostListFragment) activity.getSupportFragmentManager().findFragmentByTag("MyTag");
        TestUtil.waitFor(() -> fragment.loadingView.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Akole market committee elections", "Akole dam reaches full capacity",
                "Trekking season opens at Harishchandragad"), titles(fragment.items));
        assertEquals(View.GONE, fragment.errorView.getVisibility());

        // Row 1 of category 22 is post 13.
        TestUtil.tap(activity.findViewById(R.id.postListRecyclerView), 1);
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(13, post.getIntExtra("ARG_POSTID", 0));
    }
}
