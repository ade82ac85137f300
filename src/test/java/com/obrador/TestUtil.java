package com.obrador;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.android.volley.Response;

import org.json.JSONArray;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import app.network.ApiClient;
import app.ui.NewsAdapter;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds; network and database work runs on other threads. */
public final class TestUtil {
    private TestUtil() {
    }

    /** A posts response as WordPress gives a post without a featured image: no "wp:featuredmedia". */
    private static final String POST_WITHOUT_IMAGE = "[{\"id\":30,\"date\":\"2026-12-18T09:30:00\","
            + "\"title\":{\"rendered\":\"Fair this weekend\"},\"excerpt\":{\"rendered\":\"\"},"
            + "\"_embedded\":{\"author\":[{\"id\":1,\"name\":\"Asha Patil\"}]}}]";

    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of every TextView under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The row at a position, with the list laid out on a tall screen so that it is bound. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row with a touch, for lists that react to touches rather than clicks. */
    public static void tap(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View child = list.getLayoutManager().findViewByPosition(row);
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps an item of the home screen's drawer and opens the screen it starts. */
    public static <T extends Activity> T fromDrawer(Class<T> screen, int itemId) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The screen's answer to a post without a featured image: listed with the bundled picture. */
    public static void assertListsPostWithoutImage(Activity activity, int recyclerId, Response.Listener answer)
            throws Exception {
        RecyclerView list = activity.findViewById(recyclerId);
        waitFor(() -> list.getAdapter() != null);
        answer.onResponse(new JSONArray(POST_WITHOUT_IMAGE));
        NewsAdapter shown = (NewsAdapter) list.getAdapter();
        assertEquals(1, shown.getItemCount());
        assertEquals(String.valueOf(R.drawable.image_sangamner), shown.images[0]);
    }


    /** Points the calls that screens open from now on at another address, as of a site that fails. */
    public static void siteAt(String wpJson) {
        ApiClient.retrofit = ApiClient.getRetrofit().newBuilder().baseUrl(wpJson).build();
    }

    /** Waits until the AsyncTasks queued so far have run and their results reached the main thread. */
    public static void waitForAsyncTasks() {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitFor(() -> done.getCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the steps with every request of the app failing as with no network; returns the requests tried. */
    public static int offline(Runnable steps) {
        AtomicInteger tried = new AtomicInteger();
        Retrofit online = ApiClient.retrofit;
        ApiClient.retrofit = online.newBuilder().client(new OkHttpClient.Builder().addInterceptor(chain -> {
            tried.incrementAndGet();
            throw new IOException("no network");
        }).build()).build();
        try {
            steps.run();
        } finally {
            ApiClient.retrofit = online;
        }
        return tried.get();
    }

    /** A Firebase node as the app reads it: from the stand-in site's /firebase/NODE.json. */
    public static DataSnapshot snapshot(String node) {
        final DataSnapshot[] read = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(node).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                throw new AssertionError("could not read " + node);
            }
        });
        waitFor(() -> read[0] != null);
        return read[0];
    }
}
