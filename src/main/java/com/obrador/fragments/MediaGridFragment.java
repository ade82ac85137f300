package com.obrador.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.news.decoration.GridSpacingDecoration;
import app.news.MediaAdapter;
import app.network.ApiClient;
import app.network.MediaPager;
import app.network.WpApi;

import butterknife.ButterKnife;

import com.obrador.ImageViewerActivity;
import com.obrador.R;

import d.g.a.c_2;
import d.g.a.k_2;
import d.g.a.p.a.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Image grid with three columns that pages media through MediaPager and opens the image viewer on
 * a tap.
 */
public class MediaGridFragment extends Fragment {

    public RecyclerView recyclerView;

    public LinearLayout noPostsLayout;

    public LinearLayout loadingView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public a_2<MediaAdapter> mediaAdapter;
    public d.g.a.o.a_2 mediaSection;
    public int maxPage;
    public int pageOffset;
    public int currentPage = 1;
    public MediaPager postLoader;
    public boolean forceLoad;
    public boolean loadRequested;
    public static MediaPager getLoader(MediaGridFragment fragment) {
        return fragment.postLoader;
    }

    public List<String> imageUrls = new ArrayList<>();

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_media_grid, container, false);
        ButterKnife.a(this, rootView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.h_2() {
            @Override
            public void a() {
                // A pull to refresh restarts at page 1; loading runs on a background task.
                currentPage = 1;
                new MediaLoadTask().execute();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(M().getColor(R.color.colorAccent),
                M().getColor(R.color.md_green_500),
                M().getColor(R.color.md_deep_purple_500),
                M().getColor(R.color.md_deep_orange_500),
                M().getColor(R.color.md_yellow_500)
        );

        // This staggered manager is configured but never attached; the grid uses the
        // GridLayoutManager below.
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        lm.p(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(r(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        mediaSection = new d.g.a.o.a_2();

        mediaAdapter = new a_2<>();
        mediaAdapter.a(true);
        mediaAdapter.a(1, mediaSection);

        M().getDimensionPixelSize(R.dimen.grid_magin);

        mediaAdapter.o = new d.g.a.r.g_2() {
            @Override
            public boolean a(View view, c_2 c_23, k_2 item, int position) {

                // A tapped item is cast to MediaAdapter, so the section must only hold that item
                // type.
                final MediaAdapter mediaAdapter = (MediaAdapter) item;

                Intent i = new Intent(r(), ImageViewerActivity.class);
                // The viewer receives the count, the tapped position and one extra per URL named
                // "image_0", "image_1" and so on; a position beyond the list size has no matching
                // extra.
                i.putExtra("size", imageUrls.size());
                i.putExtra("index", position);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                for(int k=0; k<imageUrls.size(); k++){
                    i.putExtra("image_" + k, "" + imageUrls.get(k));
                }

                MediaGridFragment.this.a(i);
                return true;

            }

        };

        d.g.b.c.a_2 mediaSectionScrollListener = new d.g.b.c.a_2() {
            @Override
            public void a(int page) {
                // The section is cleared and a progress item shown before the next page is
                // requested.
                mediaSection.a();

                d.g.a.q.a_2 progressItem = new d.g.b.b.a_2();
                progressItem.b = false;
                mediaSection.a(progressItem);

                // currentPage grows on every scroll event, even when page is past maxPage and
                // nothing is loaded.
                currentPage += 1;


                // Only pages up to maxPage are fetched; beyond it the progress item is removed
                // again.
                if (page <= maxPage) {
                    new MediaLoadTask().execute();
                } else {
                    mediaSection.a();


                }

            }
        };

        recyclerView.a(mediaSectionScrollListener);


        recyclerView.a(new GridSpacingDecoration(3, 5, true));
        recyclerView.setAdapter(mediaAdapter);

        WpApi nodeWebService = ApiClient.getRetrofit().a(WpApi.class);
        postLoader = new MediaPager(nodeWebService, k());


        postLoader.listener = new MediaPager.MediaListener() {


        };

        // forceLoad comes from the "param1" argument read in b, which runs before the view is
        // built.
        if (forceLoad) {

            new MediaLoadTask().execute();

        }

        return rootView;
    }

    public class MediaLoadTask extends AsyncTask<Void, String, Void> {
        public MediaLoadTask() {
        }

        public Void doInBackground(Void... unused) {

            // Page is set and load runs on the task thread, so currentPage is read off the main
            // thread.
            getLoader(MediaGridFragment.this).setPage(currentPage);

            getLoader(MediaGridFragment.this).load();

            return null;

        }

    }

    @Override
    public void b(Bundle savedInstanceState) {


        super.b(savedInstanceState);
        if (this.p() != null) {

            forceLoad = p().getBoolean("param1");

        }

    }

    @Override
    public void i(boolean visible) {
        // The parent is always told true, whatever visibility was passed in.
        super.i(true);
        if (this.e0() && visible) {
            // we check that the fragment is becoming visible

            if (!loadRequested) {

                Toast.makeText(r(), "Loading", Toast.LENGTH_SHORT).show();

                new MediaLoadTask().execute();

                loadRequested = true;
            }


        }
    }


}
