/*
 * Robolectric tests of reading one post in DetailActivity, opened by id, offline from the saved
 * copy, from a deep link, or from the pager behind the home screen's latest news. The helpers
 * build the detail intent, wait until the activity has its post, and read the fragment's title
 * view and the HTML last handed to its WebView. The tests check the body's markup and WebView
 * settings, share, save and comment actions, the JavaScript bridge for taps in the body, and the
 * related posts that show after a delay. Glide is torn down before each test, so shared images go
 * to this test's cache.
 */
package com.obrador;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.news.web.ImageJsInterface;
import app.ui.NewsAdapter;
import app.ui.AppConfig;
import com.obrador.fragments.PostFragment;
import com.obrador.fragments.RelatedPostsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a post, against the stand-in site's posts of site-data.json. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    /** Glide is a singleton that would keep an earlier test's cache directory (shared images go there). */
    @Before
    public void setUp() {
        Glide.tearDown();
    }

    private static Intent detail(int postId) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("ARG_POSTID", postId);
    }

    private static DetailActivity open(Intent intent) {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The post is loaded in the background, so the activity is returned only once its post
        // field is set.
        TestUtil.waitFor(() -> activity.post != null);
        return activity;
    }

    private static String title(PostFragment fragment) {
        return fragment.titleView.getText().toString();
    }

    private static String body(PostFragment fragment) {
        // The WebView draws nothing under Robolectric, so the test reads the data string given to
        // loadDataWithBaseURL from its shadow.
        return shadowOf(fragment.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void opensPostWithHeaderBodyAndRelatedPosts() {
        DetailActivity activity = open(detail(1));
        assertEquals("Rain brings relief to farmers", title(activity.fragment));
        assertEquals("4 Comments", activity.fragment.commentCountTextView.getText().toString());
        String body = body(activity.fragment);
        assertTrue(body.contains("Full story of rain brings relief to farmers."));
        // The stylesheet is named by a relative path. It resolves against the asset base URL that
        // bodyReachesItsAssetsButNoOtherFilesOrContent checks.
        assertTrue(body.contains("href=\"defaultstyles.css\""));
        // Images are rewritten to call imageClicked with their index, and links to site posts to
        // call siteUrlClicked. These are the bridge methods that
        // bodyTapsOpenImageViewerOrLinkedPost calls.
        assertTrue(body.contains("onclick=\"imageClicked(0)\""));
        assertTrue(body.contains("onclick=\"siteUrlClicked('" + AppConfig.baseUrl + "/post-2/')\""));

        // ten newest posts of categories 21 and 414, without this one
        RelatedPostsFragment related = (RelatedPostsFragment) activity.fragment.getChildFragmentManager().findFragmentByTag("relatedPost");
        TestUtil.waitFor(() -> related.adapter.getAdapterItemCount() == 10);
        // The first related post is post 2.
        assertEquals(2, related.adapter.getAdapterItem(0).post.id);
        // The related layout stays hidden while the related posts are already loaded. It shows
        // only after the main looper has run through two seconds of delayed work.
        assertEquals(View.GONE, activity.relatedPostLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.relatedPostLayout.getVisibility());
    }

    @Test
    public void shareSendsFeaturedImageThroughProvider() {
        Intent send = share(1);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Rain brings relief to farmers\n" + AppConfig.baseUrl + "/post-1/", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a URI of the app's content provider, which reports the type
        // image/jpeg for it.
        assertEquals("com.obrador.provider", image.getAuthority());
        assertEquals("image/jpeg", RuntimeEnvironment.getApplication().getContentResolver().getType(image));
    }

    /** Taps share on the post's screen; returns what the chooser offers to send. */
    private static Intent share(int post) {
        DetailActivity activity = open(detail(post));
        activity.fragment.shareFab.performClick();
        // The chooser may start only after the share's background work, so the test waits for it.
        // The chooser intent carries the actual send intent in EXTRA_INTENT.
        TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareOfPostWithoutFeaturedImageSendsTitleAndLink() {
        Intent send = share(20);
        // Post 20 has no featured image, so the share sends only the title and link as plain text.
        assertEquals("text/plain", send.getType());
        assertEquals("Ahmednagar fair this weekend\n" + AppConfig.baseUrl + "/post-20/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bodyReachesItsAssetsButNoOtherFilesOrContent() {
        DetailActivity activity = open(detail(1));
        WebView webView = activity.fragment.webView;
        // Loading with the asset base lets relative names in the body reach the app's assets,
        // while file and content access stay off.
        assertEquals("file:///android_asset/", shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
        assertFalse(webView.getSettings().getAllowFileAccess());
        assertFalse(webView.getSettings().getAllowContentAccess());
    }

    @Test
    public void savedPostOpensOffline() {
        DetailActivity online = open(detail(3));
        online.fragment.saveFab.performClick();
        // The save runs in the background, and its toast marks that it has finished.
        TestUtil.waitFor(() -> "Saved successfully".equals(ShadowToast.getTextOfLatestToast()));

        // ARG_OFFLINE reads the post from the database, where the save above put post 3.
        DetailActivity offline = open(detail(3).putExtra("ARG_OFFLINE", true));
        assertEquals("School results announced", title(offline.fragment));
        assertTrue(body(offline.fragment).contains("Full story of school results announced."));

        // Post 4 was never saved. The screen is built directly because open() would wait forever
        // for a post that never arrives; it shows an error toast and leaves post null.
        DetailActivity unsaved = Robolectric.buildActivity(DetailActivity.class, detail(4).putExtra("ARG_OFFLINE", true)).setup().get();
        TestUtil.waitFor(() -> "Error: Post not saved".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(unsaved.post);
    }

    @Test
    public void deepLinkOpensPostByIdOrLink() {
        // A numeric "p" query parameter is passed on as ARG_POSTID, and the deep-link screen
        // finishes.
        DeepLinkActivity withId = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.baseUrl + "/?p=5"))).setup().get();
        Intent byId = shadowOf(withId).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), byId.getComponent().getClassName());
        assertEquals(5, byId.getIntExtra("ARG_POSTID", 0));
        assertTrue(withId.isFinishing());

        // A link without "p" is handed on without an id, and the detail screen resolves it to post
        // 6 itself.
        DeepLinkActivity withoutId = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.baseUrl + "/post-6/"))).setup().get();
        Intent byLink = shadowOf(withoutId).getNextStartedActivity();
        assertFalse(byLink.hasExtra("ARG_POSTID"));
        assertEquals("Temple festival draws crowds", title(open(byLink).fragment));

        // With no data the deep-link screen starts nothing and shows the "Invalid Post" toast.
        DeepLinkActivity noLink = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();
        assertNull(shadowOf(noLink).getNextStartedActivity());
        assertEquals("Invalid Post", ShadowToast.getTextOfLatestToast());
    }

    /** A link whose "p" is not a number opens the detail screen by the link. */
    @Test
    public void deepLinkWithWordForIdOpensByLink() {
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.baseUrl + "/?p=news"))).setup().get();
        Intent detail = shadowOf(link).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.hasExtra("ARG_POSTID"));
    }

    @Test
    public void latestNewsRowOpensPagerThatSwipesThroughTheList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerViewContentMain_1);
        TestUtil.waitFor(() -> list.getAdapter() != null);
        NewsAdapter latest = (NewsAdapter) list.getAdapter();
        // Tapping row 2 of the latest news opens the pager on page 2, the same index.
        TestUtil.row(list, 2).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        PostViewPagerActivity pager = Robolectric.buildActivity(PostViewPagerActivity.class, intent).setup().get();
        assertEquals(2, pager.viewPager.getCurrentItem());

        // The adapter keeps ids and titles as parallel string arrays, so index 3 names the post
        // that page 3 must load.
        int next = Integer.parseInt(latest.ids[3]);
        pager.viewPager.setCurrentItem(3);
        // The pager creates pages lazily, so the page is looked up by post id until it exists and
        // has its post.
        TestUtil.waitFor(() -> page(pager, next) != null && page(pager, next).post != null);
        // The adapter's titles hold HTML, so they are converted to plain text before comparing
        // with the title view.
        assertEquals(Html.fromHtml(latest.titles[3]).toString(), title(page(pager, next)));
    }

    private static PostFragment page(PostViewPagerActivity pager, int postId) {
        // Scans every fragment the pager has added and returns null while the page for that id has
        // not been created.
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            if (f instanceof PostFragment && ((PostFragment) f).postId == postId) return (PostFragment) f;
        }
        return null;
    }

    @Test
    public void browserLoadsUrlUnderTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("URL", AppConfig.baseUrl + "/about-us/").putExtra("title", "About us");
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(AppConfig.baseUrl + "/about-us/", shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals("About us", browser.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void commentButtonAllowsNewCommentsOnlyWhenOpen() {
        DetailActivity open = open(detail(1));
        open.fragment.cardView.performClick();
        Intent comments = shadowOf(open).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(1, comments.getIntExtra("comment_post", 0));
        // Post 1 has comments open, so allow_comments is true; the closed post 2 below sends no
        // such extra at all.
        assertTrue(comments.getBooleanExtra("allow_comments", false));

        DetailActivity closed = open(detail(2));
        closed.fragment.cardView.performClick();
        Intent closedComments = shadowOf(closed).getNextStartedActivity();
        assertEquals(2, closedComments.getIntExtra("comment_post", 0));
        assertFalse(closedComments.hasExtra("allow_comments"));
    }

    @Test
    public void bodyTapsOpenImageViewerOrLinkedPost() {
        DetailActivity activity = open(detail(1));
        WebView webView = activity.fragment.webView;
        // "Android" is the name the bridge is registered under. Calling its methods directly does
        // what the body's onclick handlers would do.
        ImageJsInterface android = (ImageJsInterface) shadowOf(webView).getJavascriptInterface("Android");

        android.imageClicked(0);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Post 1's body has one image. Each image goes in an "image_<n>" extra, with the tapped
        // one's index in "index".
        assertEquals(1, viewer.getIntExtra("size", 0));
        assertEquals(0, viewer.getIntExtra("index", -1));
        assertEquals(AppConfig.baseUrl + "/images/body-1.jpg", viewer.getStringExtra("image_0"));

        // A link to a site post opens the detail screen in the app; opening that intent loads post
        // 2.
        android.siteUrlClicked(AppConfig.baseUrl + "/post-2/");
        Intent linked = shadowOf(activity).getNextStartedActivity();
        assertEquals("New bridge opens over Pravara river", title(open(linked).fragment));
    }
}
