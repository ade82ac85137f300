/*
 * Walks the launcher path by hand. It builds SplashActivity from a launcher intent, reads the
 * first activity that Splash starts, answers it with RESULT_OK, then builds the next intent Splash
 * starts as MainActivity. Once the first home list has items, the window is measured and laid out
 * at a fixed pixel size. Its visible texts are then printed depth-first, and the drawn window is
 * saved as a PNG. Native graphics mode is what makes the drawing produce real pixels.
 */
package com.obrador;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app in Robolectric as Android would. TestMainApplication
 * points it at the stand-in site; the launcher activity is started and followed to the home
 * screen, whose texts are printed and whose picture is written to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        // Giving ACTION_MAIN, CATEGORY_LAUNCHER and the explicit class matches how a launcher
        // starts the app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obrador", "com.obrador.SplashActivity");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent intro = shadowOf(splash).getNextStartedActivity();
        System.out.println("SplashActivity opened " + intro.getComponent().getClassName() + "; it is finished");
        // Robolectric does not return activity results by itself; receiveResult runs Splash's
        // result handling as if the first activity had finished with OK.
        shadowOf(splash).receiveResult(intro, Activity.RESULT_OK, null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("SplashActivity opened " + next.getComponent().getClassName());
        // The next intent is built as MainActivity whatever its component says; only the printed
        // name shows what Splash actually chose.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerViewContentMain_1);
        // The wait ends once the asynchronous load has put at least one item into the adapter, not
        // merely once an adapter is set.
        TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View root = home.getWindow().getDecorView();
        // 1233 by 2673 pixels is the configured 411 by 891 dp times the xxhdpi factor 3, so the
        // layout matches the qualifier screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2673, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1233, 2673);
        System.out.println("Home screen texts:");
        printTexts(root);
        Bitmap picture = Bitmap.createBitmap(1233, 2673, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the test's working directory; if the target directory
        // does not exist, the stream throws instead of creating it.
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, even if its
        // children are themselves marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; TextView subclasses such as buttons are printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
