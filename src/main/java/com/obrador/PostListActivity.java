/*
 * Hosts one fragment in postListFrame under a toolbar titled with the category name, choosing the
 * fragment from the launching intent's extras. onCreate applies the theme and locale, reads the
 * extras into fields, and sets up the toolbar and search view. It then picks a YouTube playlist or
 * channel fragment, a mixed-sections fragment, a home fragment with slider, or a counted post
 * list. replaceFragment puts the chosen fragment in place without a back-stack entry.
 */
package com.obrador;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.obrador.fragments.MixedContentFragment;
import com.obrador.fragments.PostListFragment;
import com.obrador.fragments.SimpleHomeWithSliderFragment;

import app.ui.AppConfig;
import app.ui.VideoListFragment;
import app.ui.fragment.PlaylistFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PostListActivity extends AppCompatActivity  {
    @BindView(R.id.toolbarPostList)
    public Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    public TextView toolbarTitle;

    public String categoryName, category, exclude, searchQuery;
    public int postsCount;
    public Integer tag;
    public MaterialSearchView searchView;
    public boolean youtubeFrag;
    public boolean ytPlaylist;
    public boolean ytVideos;
    public String playlistId;
    public String channelId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme and locale are set before super.onCreate so the layout inflated below uses
        // them. A languageIndex of -1 falls back to the first entry of language_locale.
        setTheme(AppConfig.themeStyles[AppConfig.themeIndex]);
        // Applies the locale chosen in the settings
        AppConfig.setLocale(this, (AppConfig.languageIndex == -1
                ? getResources().getStringArray(R.array.language_locale)[0]
                : getResources().getStringArray(R.array.language_locale)[AppConfig.languageIndex]));

        AppConfig.setLocale(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            categoryName = getIntent().getStringExtra("category_name");
            String img = getIntent().getStringExtra("posts_count");
            String imgURl = getIntent().getStringExtra("img_url");
            category = getIntent().getStringExtra("category");
            searchQuery = getIntent().getStringExtra("search_query");
            exclude = getIntent().getStringExtra("exclude");
            // Missing extras default to 0 or false. A postsCount of 0 and a tag of 0 then select
            // and configure the home fragment below.
            postsCount = getIntent().getIntExtra("posts_count", 0);
            tag = getIntent().getIntExtra("tag", 0);
            youtubeFrag = getIntent().getBooleanExtra("youtubeFrag", false);
            ytPlaylist = getIntent().getBooleanExtra("yt_playlist", false);
            ytVideos = getIntent().getBooleanExtra("yt_videos", false);
            playlistId = getIntent().getStringExtra("playlistId");
            // The channel id is read under the key "chanelId", which is the key senders must use.
            channelId = getIntent().getStringExtra("chanelId");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_chevron_left));
        // With no category_name extra the title is null and the text view shows nothing.
        toolbarTitle.setText(categoryName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        searchView = findViewById(R.id.search_view);
        // Both search listeners return false and do nothing else, which leaves the handling to the
        // search view itself.
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        });

        // The order of the checks decides the fragment. ytVideos is checked before ytPlaylist, and
        // if youtubeFrag is set with neither flag, no fragment is added to the frame. The
        // "sections" extra is read only when youtubeFrag is false.
        if (youtubeFrag) {
            if (ytVideos) {
                replaceFragment(R.id.postListFrame, PlaylistFragment.newInstance(playlistId,
                        null), "MyTag");
            } else if (ytPlaylist) {
                replaceFragment(R.id.postListFrame, VideoListFragment.newInstance(channelId,
                        null), "MyTag");
            }
        } else if (getIntent().getBooleanExtra("sections", false)) {
            replaceFragment(R.id.postListFrame, MixedContentFragment.newInstance(true), "MyTag");
        } else {
            // For example, posts_count 10 gives a PostListFragment with a count of 10, while a
            // missing posts_count gives 0 and the slider home fragment with tag. The two factories
            // take exclude and searchQuery in opposite orders.
            if (postsCount == 0) {
                replaceFragment(R.id.postListFrame, SimpleHomeWithSliderFragment.newInstance(category,
                        exclude,
                        searchQuery,
                        true,
                        tag), "MyTag");
            } else {
                replaceFragment(R.id.postListFrame, PostListFragment.newInstance(category,
                        searchQuery,
                        exclude,
                        true,
                        postsCount,
                        0), "MyTag");
            }
        }

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Replaces whatever is in frameId with fragment, tagged myTag. No back-stack entry is added,
     * so back leaves the activity instead of restoring the earlier fragment. commit schedules the
     * change and does not run it at once.
     */
    public void replaceFragment(int frameId, Fragment fragment, String myTag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(frameId, fragment, myTag);
        transaction.disallowAddToBackStack();
        transaction.commit();
    }
}
