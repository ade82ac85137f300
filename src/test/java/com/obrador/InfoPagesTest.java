/*
 * Robolectric tests check that each info screen loads the expected HTML into its WebView and that
 * Live TV loads its page URL. assertShows builds the screen and waits until its progress view is
 * GONE, taking that as the sign that loading has ended. It then reads the last loadDataWithBaseURL
 * call recorded by the WebView shadow.
 */
package com.obrador;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.ui.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About / Contact / Privacy show their HTML from the remote defaultData; Live TV its page. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    private static void assertShows(Class<? extends Activity> screen, int webViewId, int progressId, String html) {
        final Activity activity = Robolectric.buildActivity(screen).setup().get();
        final View progress = activity.findViewById(progressId);
        TestUtil.waitFor(() -> progress.getVisibility() == View.GONE);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL();
        // The screen's simple name is the failure message, so a failing page is named in the
        // report.
        assertTrue(screen.getSimpleName(), loaded.data.contains(html));
    }

    @Test
    public void infoPagesShowTheirHtml() {
        assertShows(AboutUsActivity.class, R.id.webView_AboutUs, R.id.progressBar_AboutUs, "<h1>About us</h1>");
        assertShows(ContactUsActivity.class, R.id.webView_ContactUs, R.id.progressBar_ContactUs, "<h1>Contact us</h1>");
        assertShows(PrivacyPolicyActivity.class, R.id.webView_PrivacyPolicy, R.id.progressBar_PrivacyPolicy, "<h1>Privacy policy</h1>");
    }

    @Test
    public void liveTvShowsItsPage() {
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        // Live TV loads a URL built from AppConfig.baseUrl instead of HTML data, so the last
        // loaded URL is checked.
        assertEquals(AppConfig.baseUrl + "/live-tv-marathi-news/", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
