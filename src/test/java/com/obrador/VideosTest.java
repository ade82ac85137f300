/*
 * Tests of the video screens, each hosted in PostListActivity with its fragment stored under the
 * tag "MyTag". The channel's playlists load in pages: the first page brings 25, and scrolling to
 * the last row loads the other 2. Tapping a playlist starts PostListActivity again with its id and
 * the yt_videos flag, and a PlaylistFragment there lists the playlist's videos. A
 * VideoListFragment built with a search query lists the matching playlists, or none. The list
 * helper idles the looper and lays the recycler out again on every call, so rows are bound and
 * scrolling takes effect.
 */
package com.obrador;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.VideoListFragment;
import app.ui.fragment.PlaylistFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Videos: the stand-in site's YouTube part (27 playlists of the channel, PL01 with 3 videos). */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /**
     * Builds the activity from the given intent and takes it through create, start and resume.
     */
    private static PostListActivity open(Intent intent) {
        return Robolectric.buildActivity(PostListActivity.class, intent).setup().get();
    }

    /**
     * The youtubeFrag extra is the only thing that sets this intent apart; the search test uses it
     * as a host and then swaps its fragment.
     */
    private static Intent youtube() {
        return new Intent(RuntimeEnvironment.getApplication(), PostListActivity.class).putExtra("youtubeFrag", true);
    }

    /**
     * The fragment is looked up on every call because tests replace it, so the returned list
     * always belongs to the current fragment.
     */
    private static RecyclerView list(PostListActivity activity) {
        // Idling first commits pending fragment transactions; otherwise getView() could still be
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("MyTag").getView()
                .findViewById(R.id.playlistRecyclerView);
        // Only rows that fit in 800 pixels are bound, so rows further down have no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * This throws a NullPointerException for a position outside the laid-out area, because no view
     * holder is bound there.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vl_title)).getText().toString();
    }

    @Test
    public void channelPlaylistsLoadASecondPage() {
        PostListActivity activity = TestUtil.fromDrawer(PostListActivity.class, R.id.nav_videos);
        // 25 is the size of the first page.
        TestUtil.waitFor(() -> list(activity).getAdapter().getItemCount() == 25);
        RecyclerView list = list(activity);
        assertEquals("News bulletin 1", title(list, 0));
        list.scrollToPosition(24);
        // Called only for its side effect: the new layout applies the scroll to position 24, the
        // last row of the first page.
        list(activity);
        // 27 is the 25 rows of the first page plus the 2 of the second page.
        TestUtil.waitFor(() -> list(activity).getAdapter().getItemCount() == 27);
        // Reads the fragment's data instead of a row, because row 26 need not be bound in an
        // 800-pixel list.
        assertEquals("News bulletin 27", ((VideoListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MyTag")).videoItems.get(26).getSnippet().title);
    }

    @Test
    public void playlistTapShowsItsVideos() {
        PostListActivity channel = TestUtil.fromDrawer(PostListActivity.class, R.id.nav_videos);
        TestUtil.waitFor(() -> list(channel).getAdapter().getItemCount() > 0);
        // tap sends a touch down and a touch up instead of a click.
        TestUtil.tap(list(channel), 0);
        Intent videos = shadowOf(channel).getNextStartedActivity();
        assertEquals("PL01", videos.getStringExtra("playlistId"));
        // The default of false makes the check fail when the flag is missing.
        assertTrue(videos.getBooleanExtra("yt_videos", false));

        PostListActivity playlist = open(videos);
        // Checks that the yt_videos intent makes the activity host a PlaylistFragment.
        assertTrue(playlist.getSupportFragmentManager().findFragmentByTag("MyTag") instanceof PlaylistFragment);
        TestUtil.waitFor(() -> list(playlist).getAdapter().getItemCount() == 3);
        RecyclerView list = list(playlist);
        assertEquals("Morning bulletin", title(list, 0));
        // Index 2 is the last of the three videos.
        assertEquals("Weekend roundup", title(list, 2));
    }

    @Test
    public void searchFindsPlaylistsOrNothing() {
        PostListActivity activity = open(youtube());
        // Swaps in a search fragment for "election" under the same tag, so list() finds it.
        activity.replaceFragment(R.id.postListFrame, VideoListFragment.newInstance(null, "election"), "MyTag");
        TestUtil.waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        RecyclerView found = list(activity);
        assertEquals("Election specials", title(found, 0));
        TestUtil.tap(found, 0);
        assertEquals("PL03", shadowOf(activity).getNextStartedActivity().getStringExtra("playlistId"));

        // A reference is kept so that its isLoading flag can be polled.
        VideoListFragment none = VideoListFragment.newInstance(null, "weather");
        activity.replaceFragment(R.id.postListFrame, none, "MyTag");
        // Commits the replacement, so the new fragment has started before its loading flag is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TestUtil.waitFor(() -> !none.isLoading);
        // list() looks the fragment up again, so this count belongs to the "weather" search.
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}
