package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.obrador.DetailActivity;
import com.obrador.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.adapter.FeedAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Ads (issue 11): the Facebook native-ad row of the feed and the detail banners of "adsData". */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void facebookAdRowRendersThroughTheTemplate() {
        com.facebook.ads.p.o.h_2 model = new com.facebook.ads.p.o.h_2();
        model.title = "Fresh mangoes";
        model.callToAction = "Shop now";
        List<Object> items = new ArrayList<>();
        items.add(new com.facebook.ads.i_2(model));
        FeedAdapter adapter = new FeedAdapter(items);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(8, adapter.getItemViewType(0));
        FeedAdapter.FacebookAdHolder row = (FeedAdapter.FacebookAdHolder) list.findViewHolderForAdapterPosition(0);
        assertTrue(row.container.getChildAt(0) instanceof com.facebook.ads.a_2);
        assertTrue(row.container.getChildAt(0).getHeight() > 0);
        assertEquals("Fresh mangoes\n\nShop now\n\n", TestUtil.texts(row.container));
    }

    @Test
    public void detailBannersFollowShowBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("ARG_POSTID", 1);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // the site's adsData says "yes": one banner above and one below the post
        TestUtil.waitFor(() -> activity.adsTopLayout.getChildCount() == 1 && activity.adsBottomLayout.getChildCount() == 1);
        AdView top = (AdView) activity.adsTopLayout.getChildAt(0);
        assertEquals("ca-app-pub-3940256099942544/6300978111", top.getAdUnitId());
        assertEquals("ca-app-pub-3940256099942544/1033173712", activity.adManager.getAdUnitId());

        // "no" (any case) adds no banner and no interstitial
        Map<String, Object> off = new HashMap<>();
        off.put("bannerId", "b");
        off.put("fullScreenId", "f");
        off.put("showBanner", "No");
        off.put("showFullScreen", "no");
        Object interstitial = activity.adManager;
        new AdConfigListener(activity).onDataChange(new DataSnapshot(off));
        assertEquals(2, activity.adsTopLayout.getChildCount() + activity.adsBottomLayout.getChildCount());
        assertSame(interstitial, activity.adManager);
    }
}
