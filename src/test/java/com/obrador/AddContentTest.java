package com.obrador;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.model.settings.SettingsCategory;
import app.news.category.Option;
import com.obrador.fragments.MixedContentFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the home sections, against the stand-in site's 9 categories. */
@RunWith(RobolectricTestRunner.class)
public class AddContentTest {

    /** Room refuses queries on the main thread. */
    private static <T> T offMain(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private static List<Option> savedSections(AddContentActivity activity) throws Exception {
        return offMain(() -> activity.database.categoryDao().getSections());
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Leaving the chooser with every switch off keeps the site's sections on the sections home. */
    @Test
    public void leavingTheChooserKeepsTheSitesSections() throws Exception {
        AddContentActivity activity = openChooser();
        TestUtil.waitFor(() -> savedSections(activity).size() == 11);
        activity.onBackPressed();
        MixedContentFragment home = sectionsHome(TestUtil.fromDrawer(PostListActivity.class, R.id.nav_sections));
        TestUtil.waitFor(() -> home.contentItems.size() == 5);
        assertEquals("Sangamner", ((SettingsCategory) home.contentItems.get(2)).title);
    }

    @Test
    public void savedSectionsDecideTheSectionsHome() throws Exception {
        AddContentActivity activity = openChooser();
        assertEquals("Most Popular", activity.categories.get(0).key);
        assertEquals("Most Commented", activity.categories.get(1).key);
        assertEquals("Sangamner", activity.categories.get(2).key);

        // Akole and Featured on, Sangamner left off
        holder(activity.recyclerView, 3).itemView.findViewById(R.id.category_switch).performClick();
        holder(activity.recyclerView, 8).itemView.findViewById(R.id.category_switch).performClick();
        assertTrue(activity.categories.get(3).enabled);
        activity.dragCallback.onMove(activity.recyclerView, holder(activity.recyclerView, 0), holder(activity.recyclerView, 1));
        shadowOf(activity).clickMenuItem(R.id.action_save_settings);

        TestUtil.waitFor(() -> savedSections(activity).get(0).key.equals("Most Commented"));
        List<Option> saved = savedSections(activity);
        assertEquals(11, saved.size());
        assertEquals("Most Popular", saved.get(1).key);
        assertEquals("Sangamner", saved.get(2).key);
        assertFalse(saved.get(2).enabled);
        assertTrue(saved.get(3).enabled);
        assertEquals(9, (int) offMain(() -> activity.database.categoryDao().getCategories().size()));

        // only the enabled sections, in their stored order
        MixedContentFragment home = sectionsHome(TestUtil.fromDrawer(PostListActivity.class, R.id.nav_sections));
        TestUtil.waitFor(() -> home.contentItems.size() == 4);
        assertEquals("Akole", ((SettingsCategory) home.contentItems.get(1)).title);
        assertEquals("Featured", ((SettingsCategory) home.contentItems.get(2)).title);
    }

    /** A switch turned on stays on when its row scrolls away and is used for other categories. */
    @Test
    public void scrollingKeepsTheSwitchesSet() throws Exception {
        AddContentActivity activity = openChooser();
        RecyclerView list = activity.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_switch).performClick();
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, 50);
        }
        assertTrue(activity.categories.get(0).enabled);
    }

    /** Without a network and with no stored sections the chooser asks once and stops its spinner. */
    @Test
    public void chooserWithoutNetworkAsksOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int asked = TestUtil.offline(() -> {
            AddContentActivity activity = Robolectric.buildActivity(AddContentActivity.class).setup().get();
            for (int i = 0; i < 5; i++) TestUtil.waitForAsyncTasks();
            assertFalse(activity.swipeRefreshLayout.isRefreshing());
        });
        assertEquals(1, asked);
    }

    /** A pull to refresh lists each section once. */
    @Test
    public void pullToRefreshListsEachSectionOnce() throws Exception {
        AddContentActivity activity = openChooser();
        // what the layout calls when a pull lets go (its spinner animation does not run here)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefreshLayout)).onRefresh();
        TestUtil.waitForAsyncTasks();
        TestUtil.waitForAsyncTasks();
        assertEquals(11, activity.itemsAdapter.getAdapterItemCount());
        assertEquals(11, activity.categories.size());
    }

    /** A drag that passes two rows at once saves the rows in the order shown. */
    @Test
    public void dragPastTwoRowsSavesTheShownOrder() throws Exception {
        AddContentActivity activity = openChooser();
        activity.dragCallback.onMove(activity.recyclerView, holder(activity.recyclerView, 0), holder(activity.recyclerView, 2));
        shadowOf(activity).clickMenuItem(R.id.action_save_settings);
        TestUtil.waitForAsyncTasks();
        List<Option> saved = savedSections(activity);
        assertEquals("Most Commented", saved.get(0).key);
        assertEquals("Most Popular", saved.get(2).key);
    }

    private static MixedContentFragment sectionsHome(PostListActivity sections) {
        return (MixedContentFragment) sections.getSupportFragmentManager().findFragmentByTag("MyTag");
    }

    /** Taps the add card of the sections home, opened from the drawer, and waits for the chooser's list. */
    private static AddContentActivity openChooser() {
        PostListActivity sections = TestUtil.fromDrawer(PostListActivity.class, R.id.nav_sections);
        MixedContentFragment home = sectionsHome(sections);
        TestUtil.waitFor(() -> home.contentItems.size() == 5);
        TestUtil.row(sections.findViewById(R.id.recycler_view), 4).findViewById(R.id.add_item_card).performClick();
        AddContentActivity activity = Robolectric.buildActivity(AddContentActivity.class,
                shadowOf(sections).getNextStartedActivity()).setup().get();
        // Both loads of the first page are in: the listed one and the loader's (which saves too).
        TestUtil.waitFor(() -> activity.itemsAdapter.getAdapterItemCount() == 11 && activity.contentLoader.categories != null);
        return activity;
    }
}
