package com.obrador;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;
import com.obrador.fragments.PostFragment;

import app.model.post.Post;
import app.network.ApiClient;
import app.network.DetailRepository;
import app.network.WpApi;
import app.ui.AdConfigListener;
import app.ui.AppConfig;
import app.ui.DetailCommentClickListener;
import app.ui.PostCommentClickListener;
import app.ui.PostLoadCallback;
import app.ui.ShowRelatedRunnable;

/**
 * Shows one post (extra ARG_POSTID, or ARG_SLUG / the last part of ARG_URL; the saved copy when
 * ARG_OFFLINE) in a PostFragment, with the banners and interstitial named by Firebase "adsData".
 */
public class DetailActivity extends AppCompatActivity {
    public Post post;
    public int postId;
    public ProgressBar progressBar;
    public Context context;
    public RelativeLayout adsTopLayout, adsBottomLayout;
    public View relatedPostLayout;
    /** Banner unit id, set by AdConfigListener. */
    public String bannerAdUnitId;
    /** Interstitial unit id, set by AdConfigListener. */
    public String interstitialAdUnitId;
    public InterstitialAd interstitialAd;
    public PostFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(AppConfig.themeStyles[AppConfig.themeIndex]);
        AppConfig.setLocale(this);
        super.onCreate(savedInstanceState);
        // This screen loads the post (below); the layout's PostFragment must not load it again.
        MainApplication.directLoadDone = true;
        setContentView(R.layout.activity_detail);
        context = this;
        postId = getIntent().getIntExtra("ARG_POSTID", 0);
        progressBar = findViewById(R.id.detailProgressBar);
        adsTopLayout = findViewById(R.id.adsTopLayout);
        adsBottomLayout = findViewById(R.id.adsBottomLayout);
        fragment = (PostFragment) getSupportFragmentManager().findFragmentById(R.id.detailFragment);
        relatedPostLayout = fragment.relatedPostsLayout;
        fragment.cardView.setOnClickListener(new DetailCommentClickListener(this));
        fragment.commentCountTextView.setOnClickListener(new PostCommentClickListener(this));
        // The list row's header until the post arrives.
        fragment.titleView.setText(getIntent().getStringExtra("ARG_TITLE"));
        fragment.authorDateView.setText(getIntent().getStringExtra("ARG_DATESTRING"));
        String image = getIntent().getStringExtra("ARG_IMAGE");
        if (image != null && !image.isEmpty()) Glide.with(this).load(image).into(fragment.featImageView);

        DetailRepository repository = new DetailRepository(ApiClient.getRetrofit().create(WpApi.class), this);
        repository.postId = postId;
        repository.offline = getIntent().getBooleanExtra("ARG_OFFLINE", false);
        repository.slug = getIntent().getStringExtra("ARG_SLUG");
        String url = getIntent().getStringExtra("ARG_URL");
        if ((repository.slug == null || repository.slug.isEmpty()) && url != null) {
            repository.slug = Uri.parse(url).getLastPathSegment();
        }
        repository.callback = new PostLoadCallback(this);
        repository.load();

        FirebaseDatabase.getInstance().getReference().child("adsData").addListenerForSingleValueEvent(new AdConfigListener(this));
    }

    /** PostFragment's own display of a loaded post: title, date, image, comment count, then the body. */
    public static void populateHeader(DetailActivity activity, Post post) {
        activity.postId = activity.fragment.postId = post.id;
        activity.fragment.callback.onPostLoaded(post);
    }

    /** The body is rendered (PostFragment.renderPost); the related posts show once it has laid out. */
    public void renderContent(Post post) {
        new Handler().postDelayed(new ShowRelatedRunnable(this), 2000);
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isLoaded()) interstitialAd.show();
        super.onBackPressed();
    }
}
