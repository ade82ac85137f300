/*
 * Shows a swipeable gallery of images whose URLs arrive as intent extras, with one
 * WallpaperFragment per URL in a ViewPager, and can save an image to the shared Downloads folder.
 * onCreate builds the pages and registers an ImageViewerPageListener that is given this activity,
 * and selectPage forwards a position to updatePageSelection so that only the selected page
 * contributes to the options menu. The download menu item goes through startDownload, which on
 * Android 6.0 and later may first ask for storage permission and then resume in
 * onRequestPermissionsResult. currentIndex picks the URL that both download paths use.
 */
package com.obrador;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppConfig;
import app.ui.ImagePagerAdapter;
import app.ui.ImageViewerPageListener;
import app.ui2.WallpaperFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends AppCompatActivity {

    /**
     * Index into imageUrls of the image that the download menu saves.
     */
    public int currentIndex;
    public int imageCount;
    public int startIndex;
    public ImagePagerAdapter pagerAdapter;
    public List<String> imageUrls = new ArrayList<>();
    public DownloadManager downloadManager;
    public Toolbar toolbar;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and locale are applied before super.onCreate and setContentView so the inflated
        // views pick them up.
        setTheme(AppConfig.themeStyles[AppConfig.themeIndex]);
        AppConfig.setLocale(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        toolbar = findViewById(R.id.imageViewerToolbar);

        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_chevron_left));
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ImageViewerActivity.this.finish();
            }
        });
        this.downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        if (getIntent() != null) {
            // The sender passes a count under "size" and each URL under "image_0" through
            // "image_{size-1}"; with no count, no images are loaded.
            this.imageCount = getIntent().getIntExtra("size", 0);
            this.startIndex = getIntent().getIntExtra("index", 0);
            for (int i = 0; i < this.imageCount; i++) {
                this.imageUrls.add(getIntent().getStringExtra("image_" + i));
            }
        }
        // The title is one-based, e.g. startIndex 2 with 5 images reads "3/5".
        getSupportActionBar().setTitle((this.startIndex + 1) + "/" + this.imageCount);
        this.viewPager = findViewById(R.id.imageViewPager);
        this.pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        for (String url : this.imageUrls) {
            Fragment fragment = new WallpaperFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_IMAGE", url);
            fragment.setArguments(bundle);
            this.pagerAdapter.fragments.add(fragment);
        }
        this.viewPager.addOnPageChangeListener(new ImageViewerPageListener(this));
        // A limit equal to the page count keeps every page's fragment alive instead of rebuilding
        // pages as the user swipes.
        this.viewPager.setOffscreenPageLimit(this.imageUrls.size());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(this.startIndex, false);
        // Applies the menu selection for the opening page directly, without relying on a
        // page-change callback.
        updatePageSelection(this.viewPager.getCurrentItem());
    }

    // Accessor used by the page-change listener.
    public static void selectPage(ImageViewerActivity activity, int position) {
        activity.updatePageSelection(position);
    }

    /**
     * Gives only the fragment at position an options menu, then rebuilds the menu so its items
     * follow the selected page.
     */
    public final void updatePageSelection(int position) {
        for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
            this.pagerAdapter.getFragment(i).setHasOptionsMenu(i == position);
        }
        invalidateOptionsMenu();
    }

    /**
     * The filename is the text after the last "/" before the first "?", up to that "?". For example,
     * ".../img/photo.jpg?w=300" gives "photo.jpg".
     */
    public final void enqueueDownload(String url) {
        String filename;
        if (url.contains("?")) {
            // Searching for the slash backwards from the "?" ignores any slash inside the query
            // string.
            filename = url.substring(url.lastIndexOf("/", url.indexOf("?")) + 1, url.indexOf("?"));
        } else {
            // Without a query the filename is everything after the last slash, e.g.
            // ".../b/pic.png" gives "pic.png".
            filename = url.substring(url.lastIndexOf("/") + 1, url.length());
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Mobile data or Wi-Fi is allowed, but not while roaming; the file is saved in the shared
        // Downloads directory under the derived filename.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setTitle(filename);
        request.setDescription(getResources().getString(R.string.app_name) + " is downloading " + filename);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        this.downloadManager.enqueue(request);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        MenuItem item = menu.findItem(R.id.action_download);
        item.setVisible(true);
        // Forces the download item visible and tints its icon white each time the menu is built.
        tintMenuItem(this, item, R.color.md_white_1000);
        return super.onCreateOptionsMenu(menu);
    }

    public void tintMenuItem(Context context, MenuItem item, int color) {
        // Wrapping the icon lets DrawableCompat apply the tint on every API level before the icon
        // is put back.
        Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(item.getIcon());
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, context.getResources().getColor(color));
        item.setIcon(drawable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            startDownload();
        }
        return super.onOptionsItemSelected(item);
    }

    public void startDownload() {
        // Below Android 6.0 storage permission is granted at install time, so the download starts
        // at once; on later versions it starts here only if the permission is already held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            enqueueDownload(this.imageUrls.get(this.currentIndex));
        } else {
            // Request code 112 must match the case in onRequestPermissionsResult, which retries
            // the download.
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112:
                // Only the first result is checked because just one permission is requested; a
                // denial or an empty result, as from a cancelled dialog, downloads nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    enqueueDownload(this.imageUrls.get(this.currentIndex));
                }
                return;
            default:
                return;
        }
    }
}
