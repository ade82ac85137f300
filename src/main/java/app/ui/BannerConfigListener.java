/*
 * Reacts to a Firebase value event for the ad settings. When the snapshot's showBanner flag
 * matches, it builds a smart banner with the configured unit, attaches it to the home screen's top
 * container and requests an ad.
 */
package app.ui;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.obrador.MainActivity;
import com.obrador.R;

/**
 * Applies the remote "adsData" settings to the home screen: a banner with the "bannerId" unit at
 * the top when "showBanner" reads "yes" (any case).
 */
public class BannerConfigListener implements ValueEventListener {
    public final MainActivity activity;

    public BannerConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot config) {
        // toLowerCase lets "YES" and "Yes" match too. Any other value, such as "no", leaves the
        // screen without a banner.
        if (config.child("showBanner").getValue().toString().toLowerCase().equals("yes")) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.SMART_BANNER);
            // The unit id comes as text from the same snapshot. It is set before loadAd, which
            // needs it.
            adView.setAdUnitId(config.child("bannerId").getValue().toString());
            ((RelativeLayout) activity.findViewById(R.id.adsRelativeLatoutTop_MainActivity)).addView(adView);
            // The ad is requested only after the view is attached, using a default request.
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
