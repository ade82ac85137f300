/*
 * Opens a post from a link. The intent's data URI goes to DetailActivity as ARG_URL, along with
 * the "p" query value as ARG_POSTID when it is a number, and with blank title, image and slug.
 * Without a URI it shows "Invalid Post", and this screen closes in both cases.
 */
package com.obrador;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class DeepLinkActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String postId = null;
        if(getIntent()!=null){
            Uri uri = getIntent().getData();
            if(uri!=null) {
                // The "p" query parameter is the post id. A value that is not a number is not
                // passed on, and the detail screen goes by the link.
                postId = uri.getQueryParameter("p");
                Intent intent = new Intent( this, DetailActivity.class);
                intent.putExtra("ARG_URL", uri.toString());
                // \d{1,9} keeps the value inside int range, so parseInt cannot overflow. "123"
                // becomes 123, while ten digits or "12a" are left out.
                if(postId!=null && postId.matches("\\d{1,9}")) intent.putExtra("ARG_POSTID", Integer.parseInt(postId));
                intent.putExtra("ARG_TITLE", "");
                intent.putExtra("ARG_IMAGE", "");
                intent.putExtra("ARG_SLUG", "");
                intent.putExtra("ARG_OFFLINE", false);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Invalid Post", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        Toast.makeText(getApplicationContext(), "Invalid Post", Toast.LENGTH_SHORT).show();
    }
}
