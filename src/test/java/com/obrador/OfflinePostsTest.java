/*
 * Robolectric tests that take the saved-posts screen through its main uses. Posts are built from
 * JSON with Gson and written to the Room database off the main thread. The screen is then built,
 * and its list is waited on until it holds the expected number of rows. Rows are read, tapped,
 * swiped or dragged, and the intent each action starts is checked. openSavedPosts builds a new
 * activity each time, so a second call shows what the database now holds. The last test starts the
 * home screen with no active network and follows its dialog to the saved-posts screen.
 */
package com.obrador;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obrador.database.PostsDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Executors;

import app.model.post.Post;
import app.ui.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posts saved for offline reading: listed by OfflinePosts, opened offline, deleted by a swipe. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePostsTest {

    /** A saved post is listed with its category, and a tap opens it offline with its image. */
    @Test
    public void savedPostIsListedAndOpensOffline() throws Exception {
        save(post(7, "Dam water level rises", "Akole"));
        RecyclerView list = openSavedPosts(1);
        String row = TestUtil.texts(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(row.contains("Dam water level rises"));
        assertTrue(row.contains("Akole"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list's context is the OfflinePosts activity built by openSavedPosts, so that
        // activity's shadow records the intent started by the row's click.
        Intent next = shadowOf((OfflinePosts) list.getContext()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("ARG_POSTID", 0));
        assertTrue(next.getBooleanExtra("ARG_OFFLINE", false));
        // The detail screen gets the full-size source_url, not the "-s" thumbnail: for id 7 that
        // is baseUrl + "/images/7.jpg".
        assertEquals(AppConfig.baseUrl + "/images/7.jpg", next.getStringExtra("ARG_IMAGE"));
        assertEquals("Dam water level rises", next.getStringExtra("ARG_TITLE"));
    }

    /** A swipe removes the saved post from the list and from the database. */
    @Test
    public void swipeDeletesSavedPost() throws Exception {
        // Post 7 is saved first and post 9 second; the later assertions show that post 7 fills row
        // 0.
        save(post(7, "Dam water level rises", "Akole"));
        save(post(9, "New bus stand opens", "Sangamner"));
        RecyclerView list = openSavedPosts(2);
        ((OfflinePosts) list.getContext()).itemSwiped(0, ItemTouchHelper.LEFT);
        // The swipe handler is called directly with position 0 instead of a simulated gesture, so
        // only post 9 should remain in the adapter.
        assertEquals(1, list.getAdapter().getItemCount());
        // A fresh activity reloads from the database, so a single row here shows the delete was
        // stored and not only dropped from the adapter.
        list = openSavedPosts(1);
        assertTrue(TestUtil.texts(list.findViewHolderForAdapterPosition(0).itemView).contains("New bus stand opens"));
    }

    /** After a drag the rows open the posts they show. */
    @Test
    public void draggedRowOpensItsOwnPost() throws Exception {
        save(post(7, "Dam water level rises", "Akole"));
        save(post(9, "New bus stand opens", "Sangamner"));
        RecyclerView list = openSavedPosts(2);
        OfflinePosts screen = (OfflinePosts) list.getContext();
        // Moving row 0 onto row 1 swaps posts 7 and 9. Row 0 must then open post 9, so the click
        // has to follow the moved data and not the row's original position.
        screen.swipeCallback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        TestUtil.row(list, 0).performClick();
        assertEquals(9, shadowOf(screen).getNextStartedActivity().getIntExtra("ARG_POSTID", 0));
    }

    /** Without a network the home screen offers the saved posts. */
    @Test
    public void noInternetDialogOpensSavedPosts() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the home screen takes as being offline during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is shown while the activity is being set up, so it is already the latest
        // dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestUtil.texts(dialog.getWindow().getDecorView()).contains("No Internet Connection"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the main looper; only then is the
        // saved-posts screen started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OfflinePosts.class.getName(), next.getComponent().getClassName());
    }

    private static Post post(int id, String title, String category) {
        // The JSON follows the field shape that Post deserializes, so the fields are set just as
        // the app would read them. Title and category are pasted in unescaped, so they must not
        // contain quotes.
        return new Gson().fromJson("{\"id\":" + id + ",\"date\":\"2020-05-01T10:00:00\","
                + "\"title\":{\"rendered\":\"" + title + "\"},\"categories_detail\":[{\"name\":\"" + category + "\"}],"
                + "\"better_featured_image\":{\"post_thumbnail\":\"" + AppConfig.baseUrl + "/images/" + id + "-s.jpg\","
                + "\"source_url\":\"" + AppConfig.baseUrl + "/images/" + id + ".jpg\"},"
                + "\"content\":{\"rendered\":\"<p>Text</p>\"},\"comment_count\":0}", Post.class);
    }

    /** Saves as the post screen does (Room refuses the main thread). */
    private static void save(Post post) throws Exception {
        // get() blocks until the insert has finished and rethrows any failure, so the post is
        // stored before any screen is opened.
        Executors.newSingleThreadExecutor().submit(() ->
                PostsDatabase.getInstance(RuntimeEnvironment.getApplication()).postsDao().insert(post)).get();
    }

    private static RecyclerView openSavedPosts(int rows) {
        OfflinePosts screen = Robolectric.buildActivity(OfflinePosts.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.offlineRecyclerView);
        // The screen loads its rows in the background. This waits for those tasks, then until the
        // adapter reports exactly the expected row count.
        TestUtil.waitForAsyncTasks();
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == rows);
        // Measuring and laying out the list creates the view holders; without this,
        // findViewHolderForAdapterPosition finds no holder for the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }
}
