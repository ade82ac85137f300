package com.obrador;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.news.category.Option;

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

    @Test
    public void savesToggledAndReorderedSections() throws Exception {
        AddContentActivity activity = Robolectric.buildActivity(AddContentActivity.class).setup().get();
        // Both loads of the first page are in: the listed one and the loader's (which saves too).
        TestUtil.waitFor(() -> activity.itemsAdapter.getAdapterItemCount() == 11 && activity.contentLoader.categories != null);
        assertEquals("Most Popular", activity.categories.get(0).key);
        assertEquals("Most Commented", activity.categories.get(1).key);
        assertEquals("Sangamner", activity.categories.get(2).key);

        holder(activity.recyclerView, 2).itemView.findViewById(R.id.category_switch).performClick();
        assertTrue(activity.categories.get(2).enabled);
        activity.dragCallback.onMove(activity.recyclerView, holder(activity.recyclerView, 0), holder(activity.recyclerView, 1));
        shadowOf(activity).clickMenuItem(R.id.action_save_settings);

        TestUtil.waitFor(() -> savedSections(activity).get(0).key.equals("Most Commented"));
        List<Option> saved = savedSections(activity);
        assertEquals(11, saved.size());
        assertEquals("Most Popular", saved.get(1).key);
        assertEquals("Sangamner", saved.get(2).key);
        assertTrue(saved.get(2).enabled);
        assertFalse(saved.get(3).enabled);
        assertEquals(9, (int) offMain(() -> activity.database.categoryDao().getCategories().size()));
    }
}
