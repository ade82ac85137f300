package app.ui;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.obrador.DetailActivity;

import d.e.c.s.b_2;

/**
 * Applies remotely fetched ad settings to a detail screen. The unit ids are stored on the
 * activity, and each ad kind is shown only when its flag reads "yes".
 */
public class AdConfigListener implements d.e.c.s.l_2 {
    public final DetailActivity activity;

    public AdConfigListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 config) {
        activity.postLink = config.a("bannerId").a().toString();
        activity.postSummary = config.a("fullScreenId").a().toString();
        // Lower-cased so "Yes" or "YES" also enable the banners; any other value, including empty,
        // leaves them off.
        String showBanner = config.a("showBanner").a().toString().toLowerCase();
        if (showBanner.equals("yes")) {
            AdView adView = new AdView(activity.context);
            adView.setAdSize(d.e.b.c.a.d_2.h);
            adView.setAdUnitId(activity.postLink);
            activity.adsTopLayout.addView(adView);

            // addView has already given the view layout params of the parent's type, which is why
            // the cast and the rule come after adding.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            adView.setLayoutParams(params);
            // Create an ad request.
            d.e.b.c.a.c_2 adRequest = new d.e.b.c.a.c_2.a_2().a();

            // Start loading the ad.
            adView.a(adRequest);

            AdView adViewBottom = new AdView(activity.context);
            adViewBottom.setAdSize(d.e.b.c.a.d_2.h);
            // Both banners use the same unit id, the one read from "bannerId".
            adViewBottom.setAdUnitId(activity.postLink);
            activity.adsBottomLayout.addView(adViewBottom);

            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) adViewBottom.getLayoutParams();
            params1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            adViewBottom.setLayoutParams(params1);
            // Create an ad request.
            d.e.b.c.a.c_2 adRequestBottom = new d.e.b.c.a.c_2.a_2().a();

            // Start loading the ad.
            adViewBottom.a(adRequestBottom);
        }

        String showFullScreen = config.a("showFullScreen").a().toString().toLowerCase();
        if (showFullScreen.equals("yes")) {
            // The full-screen unit id comes from "fullScreenId", stored earlier in postSummary.
            activity.adManager = new d.e.b.c.a.g_2(activity.context);
            activity.adManager.a(activity.postSummary);
            d.e.b.c.a.c_2 fullScreenRequest = new d.e.b.c.a.c_2.a_2().a();
            activity.adManager.a.a(fullScreenRequest.a);
        }

    }

    @Override
    public void a(d.e.c.s.c_2 error) {

    }
}
