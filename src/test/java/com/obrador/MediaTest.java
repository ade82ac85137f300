/*
 * Robolectric tests open ContainerActivity from drawer items and check the post grid, the media
 * gallery and ImageViewerActivity. The grid and gallery fragments are found by the tag "grid" and
 * read only once their loading view is GONE or their lists have filled, because loading ends after
 * setup. Taps are checked through the intents recorded by the activity shadow. The viewer is then
 * built from such an intent, or from hand-made "size" and "image_N" extras, to check its paging
 * titles and DownloadManager requests. Downloads need WRITE_EXTERNAL_STORAGE, which is either
 * granted up front or granted after the request with code 112.
 */
package com.obrador;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;
import com.obrador.fragments.MediaGridFragment;
import com.obrador.fragments.MixedGridFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInSite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The post grid, the media gallery and the image viewer, hosted by ContainerActivity. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Builds the screen through TestUtil.fromDrawer with the given drawer item id. The item
     * chooses what ContainerActivity hosts: nav_postgrid for the post grid, nav_media for the
     * gallery.
     */
    private static ContainerActivity openGrid(int drawerItem) {
        return TestUtil.fromDrawer(ContainerActivity.class, drawerItem);
    }

    @Test
    public void gridListsNewestPostsAndOpensTheTappedOne() {
        ContainerActivity activity = openGrid(R.id.nav_postgrid);
        assertEquals("Post grid", activity.toolbarTitle.getText().toString());
        MixedGridFragment grid = (MixedGridFragment) activity.getSupportFragmentManager().findFragmentByTag("grid");
        TestUtil.waitFor(() -> grid.loadingView.getVisibility() == View.GONE);
        // Posts arrive newest first, so post 15 leads, and the adapter shows exactly as many rows
        // as posts are held.
        assertEquals(15, grid.posts.get(0).id);
        assertEquals(grid.posts.size(), grid.adapter.getAdapterItemCount());

        // Row 2 is post 1. The detail intent carries its id, its title and its full image URL as
        // extras.
        TestUtil.row(grid.recyclerView, 2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("ARG_POSTID", 0));
        assertEquals("Rain brings relief to farmers", detail.getStringExtra("ARG_TITLE"));
        assertEquals(StandInSite.url() + "/images/post-1.jpg", detail.getStringExtra("ARG_IMAGE"));
    }

    @Test
    public void gridOpensAPostWithoutAnImage() {
        ContainerActivity activity = openGrid(R.id.nav_postgrid);
        MixedGridFragment grid = (MixedGridFragment) activity.getSupportFragmentManager().findFragmentByTag("grid");
        TestUtil.waitFor(() -> grid.loadingView.getVisibility() == View.GONE);
        // one scroll to the end of the first page loads the second
        grid.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // A fixed 480x800 measure and layout give the list a real viewport. Without it there would
        // be no rows for scrolling or binding.
        grid.recyclerView.layout(0, 0, 480, 800);
        // Position 9 is the last row of the first ten. The second layout pass binds it, which
        // loads the next page, shown by posts growing past 10.
        grid.recyclerView.scrollToPosition(9);
        grid.recyclerView.layout(0, 0, 480, 800);
        TestUtil.waitFor(() -> grid.posts.size() > 10);
        // Index 10 is the first post of the second page, post 20, which has no image.
        assertEquals(20, grid.posts.get(10).id);

        TestUtil.row(grid.recyclerView, 10).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(20, detail.getIntExtra("ARG_POSTID", 0));
        // With no image the ARG_IMAGE extra is not put at all.
        assertFalse(detail.hasExtra("ARG_IMAGE"));
    }

    @Test
    public void galleryOpensViewerAtTappedImageWhichPagesAndDownloads() {
        ContainerActivity activity = openGrid(R.id.nav_media);
        MediaGridFragment gallery = (MediaGridFragment) activity.getSupportFragmentManager().findFragmentByTag("grid");
        // The gallery is read once all six image URLs have loaded.
        TestUtil.waitFor(() -> gallery.imageUrls.size() == 6);

        // Row 2 is sent as index 2 with image_2 holding media-3.jpg, so positions count from 0
        // while file numbers count from 1.
        TestUtil.row(gallery.recyclerView, 2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, intent.getIntExtra("size", 0));
        assertEquals(2, intent.getIntExtra("index", 0));
        assertEquals(StandInSite.url() + "/images/media-3.jpg", intent.getStringExtra("image_2"));

        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        assertEquals(2, viewer.viewPager.getCurrentItem());
        // The title is index plus one over size. Index 2 gives 3/6, and paging to 3 gives 4/6, so
        // the title follows page changes.
        assertEquals("3/6", viewer.getSupportActionBar().getTitle().toString());
        viewer.viewPager.setCurrentItem(3);
        assertEquals("4/6", viewer.getSupportActionBar().getTitle().toString());

        // With the permission already granted, the download item enqueues at once for the current
        // page, media-4.jpg.
        shadowOf(viewer.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(viewer).clickMenuItem(R.id.action_download);
        DownloadManager downloads = (DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Uri.parse(StandInSite.url() + "/images/media-4.jpg"),
                shadowOf(shadowOf(downloads).getRequest(0)).getUri());
    }

    /** A slash in the query leaves the file name to the path. */
    @Test
    public void viewerNamesTheDownloadAfterThePathWhenTheQueryHasASlash() {
        // Only one image is given, so size is 1 and the viewer opens on image_0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("size", 1).putExtra("image_0", StandInSite.url() + "/images/photo.jpg?from=home/top");
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        shadowOf(viewer.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(viewer).clickMenuItem(R.id.action_download);
        DownloadManager downloads = (DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("photo.jpg", shadowOf(shadowOf(downloads).getRequest(0)).getTitle().toString());
    }

    @Test
    public void galleryTellsAFailedLoad() {
        // The drawer is driven by hand instead of through fromDrawer, so the site address can be
        // changed between the tap and building ContainerActivity.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_media, 0);
        // Points the site at a path whose load fails, so the gallery takes its error path.
        TestUtil.siteAt(StandInSite.url() + "/wp-json/gone/");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        MediaGridFragment gallery = (MediaGridFragment) activity.getSupportFragmentManager().findFragmentByTag("grid");
        // The loading view also ends GONE on failure, so the same wait serves the error case
        // before the toast is read.
        TestUtil.waitFor(() -> gallery.loadingView.getVisibility() == View.GONE);
        assertEquals("Error connecting to server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerDownloadsOnlyOncePermittedUnderTheAddressFileName() {
        // The query here holds no slash, unlike the previous test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("size", 1).putExtra("image_0", StandInSite.url() + "/images/photo.jpg?w=300");
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        // A single image is titled 1/1.
        assertEquals("1/1", viewer.getSupportActionBar().getTitle().toString());
        DownloadManager downloads = (DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE);

        // Without the permission, the click only requests it with code 112 and enqueues nothing.
        shadowOf(viewer).clickMenuItem(R.id.action_download);
        assertEquals(112, shadowOf(viewer).getLastRequestedPermission().requestCode);
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // Delivering the grant to onRequestPermissionsResult with code 112 lets the pending
        // download go ahead, titled photo.jpg without the query.
        viewer.onRequestPermissionsResult(112, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals("photo.jpg", shadowOf(shadowOf(downloads).getRequest(0)).getTitle().toString());
    }
}
