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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrador.DetailActivity;
import com.obrador.R;

import d.g.a.c_2;
import d.g.a.k_2;
import d.g.a.p.a.a_2;
import app.ui.SpacingItemDecoration;
import app.news.MediaAdapter;
import app.model.post.Post;
import app.network.ApiClient;
import app.news.network.PostLoader;
import app.network.WpApi;

import java.util.ArrayList;
import java.util.List;

public class MixedGridFragment extends Fragment {

    public static int gridMeasuredHeight = 515;
    public int count;
    public boolean forceLoad;
    public RecyclerView recyclerView;
    public int offset;
    public LinearLayout loadingView;
    public boolean dataLoaded;

    public List<Post> posts = new ArrayList<>();
    public int page = 1;
public PostLoader postLoader;

    public a_2<MediaAdapter> adapter;
public d.g.a.o.a_2 loadMoreAdapter;

public String category;
public String searchQuery;
public String excludeIds;

    @BindView(R.id.noPostsFound) public LinearLayout noPostsLayout;


    public MixedGridFragment() {
        // Required empty public constructor
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_mixed_grid, container, false);
        ButterKnife.a(this, view);
        recyclerView = view.findViewById(R.id.mixedGridRecyclerView);
        loadingView = view.findViewById(R.id.loadingView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(r(), 2);

        // Every fifth item spans both columns
        gridLayoutManager.a(new GridLayoutManager.c_2() {
            @Override
            public int a(int position) {
                if(position % 5 == 0){
                    return 2;
                }
                else {
                    return 1;
                }

            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        loadMoreAdapter = new d.g.a.o.a_2<>();

        adapter = new a_2<>();
        adapter.a(true);
        adapter.a(1,loadMoreAdapter);

        adapter.o = new d.g.a.r.g_2() {

            @Override
            public boolean a(View v, c_2 baseAdapter, k_2 holder, final int position) {

                MediaAdapter mediaHolder = (MediaAdapter)holder;
                Intent intent = new Intent(r(), DetailActivity.class);
                intent.putExtra("ARG_POSTID", posts.get(position).id);
                intent.putExtra("ARG_IMAGE", posts.get(position).betterFeaturedImage.imageUrl);
                intent.putExtra("ARG_TITLE", posts.get(position).title.rendered);
                intent.putExtra("ARG_DATESTRING", posts.get(position).date);

                b.i.e.b_2 options = b.i.e.b_2.a(k(), v.findViewById(R.id.gridImage), "featImg");

                MixedGridFragment.this.a(intent, options.a());


                return true;
            }
        };

        d.g.b.c.a_2 endlessScrollListener = new d.g.b.c.a_2() {
            @Override
            public void a(int page) {
                loadMoreAdapter.a();
                d.g.a.q.a_2 progressItem = new d.g.b.b.a_2();
                progressItem.b = false;
                loadMoreAdapter.a(progressItem);

                ++MixedGridFragment.this.page;

                if(page <= totalPages){
                    new MixedGridFragment.LoadPostsTask().execute();
                }else{

                    loadMoreAdapter.a();
                }

            }
        };

        if(count == 0){
            recyclerView.a(endlessScrollListener);
        }

        recyclerView.a(new SpacingItemDecoration(r(), R.dimen.grid_magin));

        recyclerView.setAdapter(adapter);

        WpApi wpApi = ApiClient.getRetrofit().a(WpApi.class);

        postLoader = new PostLoader(wpApi, r());

        if(count != 0)
        postLoader.count = count;

        postLoader.callback = new PostLoader.LoadCallback() {
            @Override
            public void onPostsLoaded(List<Post> postList, int page, int totalPages) {

                MixedGridFragment.this.totalPages = totalPages;

                posts.addAll(postList);

                if(posts.size() <= 0){
                    noPostsLayout.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < postList.size(); i++) {

                    adapter.u.a(new MediaAdapter(postList.get(i), r()));
                }

                loadingView.setVisibility(View.GONE);


                view.post(new Runnable() {
                    @Override
                    public void run() {
                        gridMeasuredHeight = view.getMeasuredHeight();
                    }
                });

            }

            @Override
            public void onFailure(String reason) {
                Toast.makeText(r(), "Failed "+reason, Toast.LENGTH_SHORT).show();
            }
        };

        if(forceLoad){
            new LoadPostsTask().execute();
        }

        return view;
    }

    public class LoadPostsTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {

            postLoader.page = page;
            postLoader.category = category;
            postLoader.searchQuery = searchQuery;
            postLoader.excludeIds = excludeIds;
            postLoader.setOffset(offset+"");

            postLoader.load();

            return null;
        }
    }

    public int totalPages;


    @Override
    public void b(Bundle bundle) {
        super.b(bundle);
        if(p() != null){
            category = p().getString("arg_category");
            excludeIds = p().getString("arg_exclude");
            searchQuery = p().getString("arg_search");
            forceLoad = p().getBoolean("arg_force");
            count = p().getInt("arg_count");
        }
    }


    @Override
    public void i(boolean isVisibleToUser) {
        super.i(true);
        if (e0() && isVisibleToUser && !dataLoaded) {
            Toast.makeText(r(), "Loading", Toast.LENGTH_SHORT).show();

            new LoadPostsTask().execute();

            dataLoaded = true;
        }
    }
}
