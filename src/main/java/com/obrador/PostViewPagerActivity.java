/*
 * Pages through MainApplication.posts, one page per post, starting at the "index" extra. onCreate
 * applies the theme and locale, resets the shared direct-load flag and builds the pager. It then
 * moves to the start page if that page is in range. Back clears the shared open-post flag before
 * the screen closes.
 */
package com.obrador;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.AppConfig;
import app.ui.EmptyPageChangeListener;
import app.ui.adapter.PostPagerAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PostViewPagerActivity extends AppCompatActivity  {
    public int startIndex;
    public ViewPager viewPager;

    /**
     * Back closes this screen and returns to the previous one, and clears the open-post
     * flag first.
     */
    @Override
    public void onBackPressed() {
        MainApplication.isPostViewOpen = false;
        getOnBackPressedDispatcher().onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A languageIndex of -1 uses the first locale in language_locale.
        setTheme(AppConfig.themeStyles[AppConfig.themeIndex]);
        // Applies the locale chosen in the settings
        AppConfig.setLocale(this, (AppConfig.languageIndex == -1
                ? getResources().getStringArray(R.array.language_locale)[0]
                : getResources().getStringArray(R.array.language_locale)[AppConfig.languageIndex]));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_view_pager);
        // The first page of this pager loads directly (PostFragment.onCreateView), the others when shown.
        MainApplication.directLoadDone = false;
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing.
            startIndex = getIntent().getIntExtra("index", 0);
        }

        viewPager = findViewById(R.id.postViewPager);

        // The adapter is given the shared list MainApplication.posts, the same list that
        // startIndex is checked against below.
        PostPagerAdapter pagerAdapter = new PostPagerAdapter(getSupportFragmentManager(), MainApplication.posts);

        viewPager.addOnPageChangeListener(new EmptyPageChangeListener(this));
        // Keeps up to five pages alive on each side of the current page, so nearby posts are not
        // rebuilt when the user swipes back to them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        // For example, with 3 posts an index of 3 shows the "Invalid Index" toast and the pager
        // stays on page 0. With an empty list, even index 0 shows the toast.
        if (startIndex < MainApplication.posts.size()) {
            viewPager.setCurrentItem(startIndex);
        } else {
            Toast.makeText(getApplicationContext(), "Invalid Index", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
