/*
 * Opens DetailActivity for post 1 under Robolectric, waits until each banner container holds one
 * view, and checks the unit ids of the top banner and the interstitial. It then feeds the ads-off
 * snapshot to an AdConfigListener for the same activity. The checks that follow require that
 * nothing changes: still two banners in total and the very same interstitial object.
 */
package app.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdView;
import com.obrador.DetailActivity;
import com.obrador.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Ads: the detail banners of "adsData". */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void detailBannersFollowShowBanner() {
        // Post id 1 is the only extra the activity is given here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("ARG_POSTID", 1);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // the site's adsData says "yes": one banner above and one below the post
        TestUtil.waitFor(() -> activity.adsTopLayout.getChildCount() == 1 && activity.adsBottomLayout.getChildCount() == 1);
        AdView top = (AdView) activity.adsTopLayout.getChildAt(0);
        assertEquals("ca-app-pub-3940256099942544/6300978111", top.getAdUnitId());
        assertEquals("ca-app-pub-3940256099942544/1033173712", activity.interstitialAd.getAdUnitId());

        // "no" (any case) adds no banner and no interstitial
        Object interstitial = activity.interstitialAd;
        // onDataChange is called directly, so the snapshot is delivered before the next line and
        // the assertions see its effect with no waiting.
        new AdConfigListener(activity).onDataChange(TestUtil.snapshot("adsDataOff"));
        assertEquals(2, activity.adsTopLayout.getChildCount() + activity.adsBottomLayout.getChildCount());
        // assertSame, not assertEquals: any newly created interstitial fails this check, even one
        // that compares equal.
        assertSame(interstitial, activity.interstitialAd);
    }
}
