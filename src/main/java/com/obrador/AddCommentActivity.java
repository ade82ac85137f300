/*
 * Lets the user post a comment through Retrofit's WpApi, or a reply when the launching intent
 * carries a parent comment. onCreate applies the saved theme and locale, binds the views with
 * ButterKnife and reads the intent extras. It then shows the quoted comment if there is one and
 * prefills name and email from the signed-in Firebase user or from preferences. postComment checks
 * the form, stores the name and email, and sends the request. A successful response goes through
 * displayResultDialog to showResultDialog, which shows a dialog only while the resumed flag, kept
 * by onResume and onPause, is true.
 */
package com.obrador;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import app.ui.AppConfig;
import app.network.ApiClient;
import app.network.WpApi;
import app.news.comment.Comment;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommentActivity extends AppCompatActivity {

    /**
     * Details of the comment being answered, taken from the intent; a null comment hides the
     * quoted box.
     */
    public String time, comment, author, authorImage;
    /**
     * Filled by ButterKnife.bind in onCreate, together with toolbar and toolbarTitle; they are
     * null before that call.
     */
    public TextInputEditText nameEditText, emailEditText, contentEditText;
    /**
     * postId is 0 when the comment_post extra is absent, and postComment then refuses to send;
     * parentId stays 0 when no arg_parent extra is given.
     */
    public int postId, parentId;
    public SharedPreferences sharedPreferences;
    public TextView toolbarTitle;
    public Toolbar toolbar;
    /**
     * True between onResume and onPause; showResultDialog reads it and shows nothing while it is
     * false.
     */
    public boolean resumed;
    /**
     * Snapshots of the three fields, taken again at each postComment.
     */
    public String name, email, content;

    /**
     * Goes through onBackPressed, so the toolbar arrow behaves like the system back key.
     */
    public static void closeActivity(AddCommentActivity activity) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        // Load Last Selected Theme
        sharedPreferences = getSharedPreferences(AppConfig.sharedPrefName, Context.MODE_PRIVATE);
        // The theme must be set before super.onCreate and setContentView to take effect. The
        // stored index picks an entry of AppConfig.themeStyles, 0 when none is saved, and an index
        // outside that array throws.
        int savedStyleIndex = sharedPreferences.getInt("arg_theme_color", 0);
        setTheme(AppConfig.themeStyles[savedStyleIndex]);

        // Check and Set locale for this app
        AppConfig.setLocale(getApplicationContext());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);

        // Must come after setContentView, because binding looks the ids up in the inflated layout,
        // and before setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);

        // Missing extras give 0 for the two ids and null for the strings.
        if (getIntent() != null) {
            // Get the Values passed with the Intent
            postId = getIntent().getIntExtra("comment_post", 0);
            parentId = getIntent().getIntExtra("arg_parent", 0);
            comment = getIntent().getStringExtra("arg_comment");
            author = getIntent().getStringExtra("arg_author");
            authorImage = getIntent().getStringExtra("arg_author_img");
            time = getIntent().getStringExtra("arg_time");
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // With author X the title reads Replying to X; with no author the title stays blank.
        if (author != null)
            toolbarTitle.setText(new StringBuilder("Replying to ").append(author).toString());

        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_chevron_left));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity(AddCommentActivity.this);
            }
        });

        // Hide decorations that shows the selected Item hierarchy
        findViewById(R.id.comment_border).setVisibility(View.GONE);
        // As with the border above, the reply button of the reused comment item layout is hidden
        // here.
        Button submitBtn = findViewById(R.id.replyBtn);
        submitBtn.setVisibility(View.GONE);

        View commentBox = findViewById(R.id.commentItemLayout);
        if (comment == null) {
            commentBox.setVisibility(View.GONE);
        } else {
            TextView body = findViewById(R.id.commentsBodyTextView);
            TextView name = findViewById(R.id.author_title);
            TextView time = findViewById(R.id.comment_timestamp);
            CircleImageView image = findViewById(R.id.avatar_image);

            // The comment text is HTML, so its tags are rendered rather than shown as text.
            body.setText(Html.fromHtml(comment));
            name.setText(author);
            time.setText(this.time);
            com.bumptech.glide.Glide.with(getApplicationContext())
                    .load(authorImage)
                    .into(image);
        }

        Log.e("Comment", new StringBuilder("Post: ").append(postId).toString());
        Log.e("Comment", "Parent: " + parentId);

        FirebaseAuth auth = FirebaseAuth.getInstance();
        // A signed-in user's display name and email fill the fields, each only when non-null.
        // Otherwise the values saved by the last postComment that passed its checks are used,
        // which are empty on first use.
        if (auth != null && auth.getCurrentUser() != null) {

            if (auth.getCurrentUser().getDisplayName() != null)
                nameEditText.setText(auth.getCurrentUser().getDisplayName());

            if (auth.getCurrentUser().getEmail() != null)
                emailEditText.setText(auth.getCurrentUser().getEmail());

        } else {
            nameEditText.setText(sharedPreferences.getString("comment_name", ""));
            emailEditText.setText(sharedPreferences.getString("comment_email", ""));
        }

    }

    public void postComment(View view) {
        // The toast appears before any check, so it also shows for an attempt that is then
        // rejected. Checks run in the order post id, name, email, content, and the first that
        // fails shows its own message and returns.
        Toast.makeText(getApplicationContext(), "Posting you comment. Hold on....", Toast.LENGTH_SHORT).show();
        name = nameEditText.getText().toString();
        email = emailEditText.getText().toString();
        content = contentEditText.getText().toString();

        if (postId == 0) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid_post), Toast.LENGTH_SHORT).show();
            return;
        }

        if (name == null || TextUtils.isEmpty(name)) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_name_field), Toast.LENGTH_SHORT).show();
            return;
        }

        if (email == null || TextUtils.isEmpty(email)) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_email_field), Toast.LENGTH_SHORT).show();
            return;
        }

        if (content == null || TextUtils.isEmpty(content)) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_comment_field), Toast.LENGTH_SHORT).show();
            return;
        }

        // Saving preferences
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Name and email are stored before the request, so they are kept even when posting then
        // fails; apply writes them asynchronously.
        editor.putString("comment_name", name);
        editor.putString("comment_email", email);
        editor.apply();

        //If all is well, create a new WpApi and submit the comment

        WpApi wpApi = ApiClient.getRetrofit().create(WpApi.class);

        // The three form values are sent with the post and parent ids read from the intent.
        Call<Comment> call = wpApi.postComment(postId, parentId, name, email, content);

        // call.request() builds the request for logging without sending it.
        Log.e("Making Request", new StringBuilder("To: ").append(call.request().url()).toString());

        // enqueue sends on a background thread, and Retrofit on Android delivers both callbacks on
        // the main thread, so toasts and the dialog can be created there.
        call.enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                // Show the Dialog stating the result of operation
                if (response.isSuccessful()) {
                    // The status of the returned Comment becomes the dialog text after the fixed
                    // success message; a response outside 2xx gets only a toast.
                    displayResultDialog(AddCommentActivity.this,
                            getResources().getString(R.string.posting_success_title), response.body().status);
                } else {
                    Log.e("Error Response", new StringBuilder("Error: ").append(response.errorBody()).toString());
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.failed_posting_comment), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                // Reached when no HTTP response could be used, such as a lost connection or a body
                // that cannot be converted.
                Log.e("Error Message", new StringBuilder("Msg: ").append(t.getLocalizedMessage()).toString());
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.failed_posting_comment), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * NightDialogTheme is used only on Lollipop or later and only when AppConfig.nightMode is set.
     * "Yes" finishes the activity and "No" just dismisses the dialog.
     */
    public final void showResultDialog(String title, String body) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this);
            if (AppConfig.nightMode)
                builder = new AlertDialog.Builder(this, R.style.NightDialogTheme);
        } else
            builder = new AlertDialog.Builder(this);

        builder.setTitle(title);
        // The caller passes only the status, and the fixed success text is put in front of it: a
        // status S gives the success text followed directly by S.
        body = getResources().getString(R.string.posting_success_body) + body;
        builder.setMessage(body);

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });

        // A response that arrives while the screen is paused shows no dialog at all; it is not
        // kept for later.
        if (resumed)
            builder.show();
    }

    /**
     * Static entry point that the Retrofit callback uses to reach the instance method.
     */
    public static void displayResultDialog(AddCommentActivity activity, String title, String body) {
        activity.showResultDialog(title, body);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so its font handling applies to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
}
