/*
 * Reads the remote ad configuration snapshot and applies it to the detail screen. It stores the
 * banner and full-screen unit ids on the activity. Two yes/no flags then decide whether a centred
 * banner is added to both the top and bottom ad containers and whether an interstitial starts
 * loading into the activity's interstitialAd field. Nothing is shown until the snapshot arrives,
 * and a cancelled read leaves the activity without ads.
 */
package app.ui;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obrador.DetailActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class AdConfigListener implements ValueEventListener {
    public final DetailActivity activity;

    public AdConfigListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot config) {
        // All four keys read in this method must exist: a missing child's getValue() is null, and
        // calling toString() on it throws, which stops the rest of the setup.
        activity.bannerAdUnitId = config.child("bannerId").getValue().toString();
        activity.interstitialAdUnitId = config.child("fullScreenId").getValue().toString();
        // The value is lowercased first, so "Yes" or "YES" also turn the banners on; any other
        // value skips both banners.
        String showBanner = config.child("showBanner").getValue().toString().toLowerCase();
        if (showBanner.equals("yes")) {
            AdView adView = new AdView(activity.context);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(activity.bannerAdUnitId);
            activity.adsTopLayout.addView(adView);

            // The view is added before its layout params are read because addView fills them in
            // from the container. The cast needs that container to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            adView.setLayoutParams(params);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad.
            adView.loadAd(adRequest);

            AdView adViewBottom = new AdView(activity.context);
            adViewBottom.setAdSize(AdSize.SMART_BANNER);
            adViewBottom.setAdUnitId(activity.bannerAdUnitId);
            activity.adsBottomLayout.addView(adViewBottom);

            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) adViewBottom.getLayoutParams();
            params1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            adViewBottom.setLayoutParams(params1);
            // Create an ad request.
            AdRequest adRequestBottom = new AdRequest.Builder().build();

            // Start loading the ad.
            adViewBottom.loadAd(adRequestBottom);
        }

        String showFullScreen = config.child("showFullScreen").getValue().toString().toLowerCase();
        if (showFullScreen.equals("yes")) {
            // The full-screen unit id comes from "fullScreenId", stored earlier in interstitialAdUnitId.
            activity.interstitialAd = new InterstitialAd(activity.context);
            activity.interstitialAd.setAdUnitId(activity.interstitialAdUnitId);
            AdRequest fullScreenRequest = new AdRequest.Builder().build();
            activity.interstitialAd.loadAd(fullScreenRequest);
        }

    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
