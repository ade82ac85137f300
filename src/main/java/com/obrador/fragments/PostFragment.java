/*
 * Shows one post by id. loadPost fetches it through DetailRepository, and the callback fills in
 * the title, comment count, image and date, then calls renderPost. renderPost rewrites the post
 * HTML with jsoup: images get click hooks, links to the site become JavaScript calls, and a
 * repeated featured image is removed. It then loads the page into the WebView and puts related
 * posts in a child fragment. A floating menu offers sharing, saving to the local database and text
 * to speech, and each of these needs post to be loaded first. The load runs once per fragment,
 * guarded by loaded and MainApplication.directLoadDone.
 */
package com.obrador.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrador.CommentActivity;
import com.obrador.MainApplication;
import com.obrador.R;
import com.obrador.database.PostsDatabase;

import com.bumptech.glide.Glide;
import org.jsoup.Jsoup;
import app.ui.AppConfig;
import app.model.post.Post;
import app.network.ApiClient;
import app.network.DetailRepository;
import app.network.WpApi;
import app.news.util.DelayedRenderer;
import app.news.web.ImageJsInterface;
import app.news.web.PostWebViewClient;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class PostFragment extends Fragment implements TextToSpeech.OnInitListener {

    /**
     * Read from the ARG_POSTID argument. It is 0 when that argument is absent.
     */
    public int postId;
    public TextView titleView;
    public TextView authorDateView;
    public WebView webView;
    public ImageView featImageView;
    public Post post;
    public int commentCount;
    public TextView commentCountTextView;
    /**
     * Set once a load has started, so later visibility hints do not fetch the post again.
     */
    public boolean loaded;
    public LinearLayout loadingView;

    public FloatingActionButton fab;
    public FloatingActionButton shareFab;
    public FloatingActionButton saveFab;
    public FloatingActionButton speakFab;

    public ImageView aboveWebview;
    public ImageView belowWebview;
    public FrameLayout relatedPostsFrame;
    public LinearLayout relatedPostsLayout;
    public CardView cardView;

    /**
     * Tracks whether the share, save and speak buttons are shown. toggleFabMenu flips it.
     */
    public boolean fabMenuOpen;


    public Animation fabOpenAnim;
    public Animation fabCloseAnim;
    public Animation rotateForwardAnim;
    public Animation rotateBackwardAnim;

    /**
     * Image sources in document order. The number given to imageClicked(i) in the page is an index
     * into this list.
     */
    public List<String> imageUrls = new ArrayList<>();

    public TextToSpeech tts;

    public AdView firstAdView;
    public AdView secondAdView;

    public PostFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_post, container, false);

        ButterKnife.bind(this, view);
        Toolbar toolbar = view.findViewById(R.id.toolbarPost);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_chevron_left));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        titleView = view.findViewById(R.id.postTitleView);
        authorDateView = view.findViewById(R.id.autorDateView);
        webView = view.findViewById(R.id.postWebView);
        featImageView = view.findViewById(R.id.postFeatImageView);
        loadingView = view.findViewById(R.id.loadingView);

        fabOpenAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fabCloseAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        rotateForwardAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_forward);
        rotateBackwardAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_backward);


        // MainApplication.directLoadDone is static, so only the first PostFragment created in the
        // process loads here. The others wait for setUserVisibleHint, and loaded stops that path
        // from loading again.
        if(!MainApplication.directLoadDone){
            Toast.makeText(getActivity(), "Loading Directly", Toast.LENGTH_SHORT).show();
            loadPost();
            MainApplication.directLoadDone = true;
            loaded = true;
        }

        // The engine starts asynchronously and reports back through onInit, which sets the
        // language.
        tts = new TextToSpeech(getActivity(), this);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFabMenu();
            }
        });

        shareFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(post != null){
                    // With no featured image a null source is passed. ShareImageTask then has no
                    // file and falls back to a text-only share.
                    new ShareImageTask(getActivity()).execute(post.betterFeaturedImage != null ? post.betterFeaturedImage.sourceUrl : null);
                }
                else{
                    Toast.makeText(getActivity(), "Post not loaded", Toast.LENGTH_SHORT).show();
                }
                // Each action closes the menu again after it runs.
                toggleFabMenu();
            }
        });
        saveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(post != null){
                    new SaveToDatabaseTask().execute(post);
                }
                else{
                    Toast.makeText(getActivity(), "Post not loaded", Toast.LENGTH_SHORT).show();
                }
                toggleFabMenu();
            }
        });

        speakFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A second tap stops reading. Otherwise the HTML is reduced to plain text with
                // jsoup, and QUEUE_FLUSH replaces anything already queued.
                if(tts.isSpeaking()){
                    tts.stop();
                }
                else {
                    if (post != null) {

                        tts.speak(Jsoup.parse(post.content.rendered).text(), TextToSpeech.QUEUE_FLUSH, null);
                        Toast.makeText(getActivity(), "Initializing the reader...", Toast.LENGTH_SHORT).show();
                    }
                }
                toggleFabMenu();
            }
        });

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(post != null){
                    Intent intent = new Intent(getActivity(), CommentActivity.class);

                    // allow_comments is only set when the status is exactly "open". In any other
                    // case the extra is left out.
                    if(post.commentStatus.equals("open")){
                        intent.putExtra("allow_comments", true);
                    }
                    intent.putExtra("comment_post", postId);
                    startActivity(intent);
                }

            }
        });

        firstAdView = view.findViewById(R.id.adView);
        secondAdView = view.findViewById(R.id.adView2);

        // Each banner gets its own request and is made visible straight after loadAd is called.
        AdRequest adRequest = new AdRequest.Builder().build();
        firstAdView.loadAd(adRequest);
        firstAdView.setVisibility(View.VISIBLE);

        AdRequest adRequest2 = new AdRequest.Builder().build();
        secondAdView.loadAd(adRequest2);
        secondAdView.setVisibility(View.VISIBLE);

        return view;
    }

    public class SaveToDatabaseTask extends AsyncTask<Post, Void, Void> {

        @Override
        protected Void doInBackground(Post... posts) {

            // Only the first argument is inserted, although the log reports how many were passed.
            if(posts.length > 0){
                PostsDatabase.getInstance(getActivity()).postsDao().insert(posts[0]);
                Log.e("PostsDao", "Added "+posts.length+" posts" );
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs after doInBackground has returned, so the toast only appears once the insert
            // call has finished.
            Toast.makeText(getActivity(), "Saved successfully", Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadPost() {

        // A new API proxy and repository are built on every call. The result only comes back
        // through the callback field.
        WpApi wpApi = ApiClient.getRetrofit().create(WpApi.class);

        DetailRepository loader = new DetailRepository(wpApi, getActivity());
        loader.postId = postId;

        loader.callback = callback;
        loader.load();
    }

    /** Shows a loaded post: header, comment count, then the body (DetailActivity shows its posts through it too). */
    public final DetailRepository.DetailCallback callback = new DetailRepository.DetailCallback() {
            @Override
            public void onPostLoaded(Post loadedPost) {
                // A null post is ignored, which leaves the loading view showing.
                if(loadedPost != null){

                    post = loadedPost;

                    loadingView.setVisibility(View.GONE);

                    titleView.setText(loadedPost.title.rendered);

                    // Picks the singular string for exactly 1 and the plural string for any other
                    // count, including 0.
                    if(loadedPost.commentCount == 1){
                        commentCountTextView.setText(getString(R.string.comment_count, loadedPost.commentCount));
                    }
                    else{
                        commentCountTextView.setText(getString(R.string.comments_count, loadedPost.commentCount));
                    }

                    if (loadedPost.betterFeaturedImage != null) Glide.with(getActivity()).load(loadedPost.betterFeaturedImage.imageUrl).into(featImageView);


                    // The input has no time zone. The output spells out the month and uses a
                    // 12-hour clock with an AM/PM marker, in English whatever the device locale.
                    String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
                    String outputPattern = "MMM dd, yyyy hh:mm:ss aaa";
                    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
                    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

                    Date date = null;
                    String formattedDate = null;

                    try {
                        date = inputFormat.parse(loadedPost.date);
                        formattedDate = outputFormat.format(date);
                        authorDateView.setText(getString(R.string.posted_on_meta, formattedDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // If parsing fails, the raw date string is shown in the same template.
                        authorDateView.setText(getString(R.string.posted_on_meta, loadedPost.date));
                    }

                    renderPost(loadedPost);
                }
            }

            @Override
            public void onFailure(String failureReason) {
                Toast.makeText(getActivity(), "Error: "+failureReason, Toast.LENGTH_SHORT).show();
            }
        };


    public final void renderPost(Post post) {

        String cssData;
        if(AppConfig.nightMode){
            cssData = "<link rel=\"stylesheet\" href=\"defaultstyles.css\" ><script src=\"script.js\"></script><style>*{background-color:#33343B;color:#fff!important;}</style>";
        }
        else{
            cssData = "<link rel=\"stylesheet\" href=\"defaultstyles.css\" ><script src=\"script.js\"></script>";
        }

        StringBuilder content = new StringBuilder();
        content.append(cssData);
        content.append(post.content.rendered);

        Element doc = Jsoup.parse(content.toString());
        ArrayList<Element> imgElements = doc.select("img");
        // Index i is both the argument to imageClicked and the position at which this src is
        // appended to imageUrls, so the two stay aligned.
        for (int i = 0; i < imgElements.size(); i++) {
            String src = imgElements.get(i).attr("src");
            imageUrls.add(src);

            imgElements.get(i).attr("onclick", "imageClicked(" + i + ")");
        }

        // Only anchors whose href starts with AppConfig.baseUrl are rewritten. Links to other
        // sites keep their href.
        ArrayList<Element> linkElements = doc.select("a[href^=\"" + AppConfig.baseUrl + "\"]");

        for (int i = 0; i < linkElements.size(); i++) {
            Element currentElement = linkElements.get(i);

            // The link is embedded in a quoted JavaScript string
            currentElement.attr("onclick", "siteUrlClicked('" + currentElement.attr("href").replace("\\", "\\\\").replace("'", "\\'") + "')");
            // Replacing the href stops the WebView from following the link itself.
            currentElement.attr("href", "#");

        }
        //Remove featured image from post
        if (post.betterFeaturedImage != null) {
            // Only the first image is compared with the featured image. It is removed after the
            // click indices were assigned, so its URL stays at index 0 of imageUrls and the other
            // indices do not shift.
            Node featImageElement = doc.selectFirst("img");
            if (featImageElement != null) {
                String featImgSrc = featImageElement.attr("src");

                if (featImgSrc.equals(post.betterFeaturedImage.sourceUrl)) {
                    featImageElement.remove();
                }
            }
        }

        webView.setWebViewClient(new PostWebViewClient(getActivity(), imageUrls));
        // The page script reaches ImageJsInterface under the name "Android", which only works with
        // JavaScript enabled.
        webView.addJavascriptInterface(new ImageJsInterface(getActivity(), webView, imageUrls), "Android");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAppCacheEnabled(true);

        webView.loadDataWithBaseURL("file:///android_asset/", doc.html(), "text/html", "UTF-8", null);
        webView.setVisibility(View.VISIBLE);

        // Uses the post field, which the callback set before calling here. Ids 3 and 7 give "[3,
        // 7]", and trimming the brackets gives "3, 7". An empty list gives "".
        Integer[] categoryIdArray = new Integer[this.post.categoryIds.size()];
        categoryIdArray = this.post.categoryIds.toArray(categoryIdArray);
        String categories = Arrays.toString(categoryIdArray);
        categories = categories.substring(1, categories.length() - 1);
        Log.e("Categories", ""+categories);

        replaceFragment(R.id.relatedPostsFrame, RelatedPostsFragment.newInstance(10, categories, postId+""), "relatedPost");

        // new Handler() is bound to the calling thread's looper. DelayedRenderer runs there with
        // this fragment after 2000 ms.
        new Handler().postDelayed(new DelayedRenderer(this), 2000);
    }


    public class ShareImageTask extends AsyncTask<String, Void, File> {
        public final Context context;

        public ShareImageTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {

            File file = null;
            try {
                // Blocks this background thread until Glide has downloaded the image into a file.
                // Any failure is logged and leaves file null.
                file = Glide.with(context).asFile().load(params[0]).submit().get();
            } catch (Exception e){
                Log.w("SHARE","Sharing  failed", e);
            }
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            // Shares when there is a file, or when there was no image to fetch. If a featured
            // image exists but the download failed, nothing is shared.
            if (file != null || post.betterFeaturedImage == null) {
                Toast.makeText(context, "Choose app to share with", Toast.LENGTH_SHORT).show();
                // The authority is the package name plus ".provider", and it must match a
                // FileProvider declared for the app. A text-only share passes a null stream.
                Uri imageUri = file != null ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file) : null;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(file != null ? "image/jpeg" : "text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, post.title.rendered);
                shareIntent.putExtra(Intent.EXTRA_TEXT, post.title.rendered + "\n" + post.link);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(shareIntent, "Share post"));
            }
        }
    }

    public void toggleFabMenu(){
        if(fabMenuOpen){
            fab.startAnimation(rotateBackwardAnim);
            shareFab.startAnimation(fabCloseAnim);
            saveFab.startAnimation(fabCloseAnim);
            speakFab.startAnimation(fabCloseAnim);

            // Hidden buttons are made unclickable so that they cannot take taps while closed.
            shareFab.setClickable(false);
            saveFab.setClickable(false);
            speakFab.setClickable(false);

            fabMenuOpen = false;
        }else{
            fab.startAnimation(rotateForwardAnim);
            shareFab.startAnimation(fabOpenAnim);
            saveFab.startAnimation(fabOpenAnim);
            speakFab.startAnimation(fabOpenAnim);

            shareFab.setClickable(true);
            saveFab.setClickable(true);
            speakFab.setClickable(true);

            fabMenuOpen = true;
        }
    }

    @Override
    public void onDestroy() {

        if(tts != null){
            tts.stop();
            // Releases the speech engine. Without shutdown it would stay bound after the fragment
            // is gone.
            tts.shutdown();
        }

        super.onDestroy();
    }

    public void replaceFragment(int frame, Fragment fragment, String fragmentTag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(frame, fragment, fragmentTag);
        // Replacing the frame is not added to the back stack, so Back does not restore the earlier
        // related-posts fragment.
        transaction.disallowAddToBackStack();
        transaction.commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_menu, menu);
        menu.findItem(R.id.action_speak).setVisible(true);
        menu.findItem(R.id.action_save).setVisible(true);
        menu.findItem(R.id.action_share).setVisible(true);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_save:
                // These items only show a toast. Returning false for other ids lets the activity
                // handle them, for example Up navigation.
                Toast.makeText(getActivity(), "Calls Icon Click", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.action_share:
                Toast.makeText(getActivity(), "Clear call log", Toast.LENGTH_SHORT).show();

                return true;
            default:
                // If we got here, the user's action was not recognized.
                return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view may not exist yet. Forwarding the lifecycle lets the WebView pause and resume
        // its work along with the fragment.
        if(webView != null)
            webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(webView != null)
            webView.onPause();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);

        if(getArguments() != null){
            postId = getArguments().getInt("ARG_POSTID");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the view is attached, so an early hint is skipped. The first
        // visible hint after that loads the post once.
        if (isVisible() && isVisibleToUser && !loaded) {

            loadPost();

            loaded = true;
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            // Reading uses the device's default locale. A missing or unsupported language is
            // reported with a toast, but the speak button is not disabled.
            int result = tts.setLanguage(Locale.getDefault());

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(getActivity(), "This Language is not supported: "+Locale.getDefault(), Toast.LENGTH_SHORT).show();
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }
}
