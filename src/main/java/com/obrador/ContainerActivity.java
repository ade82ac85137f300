/*
 * Hosts one fragment under a toolbar. By default this is a TagsFragment titled "Tags". When the
 * intent has a "grid" extra, it is a media grid or a mixed post grid instead: that grid takes all
 * the intent extras as its arguments and its title from the "title" extra. ButterKnife fills the
 * toolbar fields, and the fragment is put into the container without a back-stack entry.
 */
package com.obrador;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import app.ui2.TagsFragment;
import com.obrador.fragments.MediaGridFragment;
import com.obrador.fragments.MixedGridFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ContainerActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public TextView toolbarTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // ButterKnife.bind finds ContainerActivity_ViewBinding by its name and runs it, which sets
        // toolbar and toolbarTitle. Both must be bound before the lines below use them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_chevron_left));
        toolbarTitle.setText("Tags");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Extra "grid": "media" shows the media gallery, "posts" the post grid; the other extras
        // become the grid's arguments ("param1" / "arg_force" true to load at once).
        if (getIntent().hasExtra("grid")) {
            // Any value other than "media", null included, gives the mixed grid.
            Fragment grid = "media".equals(getIntent().getStringExtra("grid")) ? new MediaGridFragment() : new MixedGridFragment();
            grid.setArguments(getIntent().getExtras());
            // A missing "title" extra sets null here, which blanks the title instead of keeping
            // "Tags".
            toolbarTitle.setText(getIntent().getStringExtra("title"));
            replaceFragment(R.id.containerFragment, grid, "grid");
            return;
        }
        replaceFragment(R.id.containerFragment, new TagsFragment(), "tags");

    }

    public void replaceFragment(int containerId, Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        // With no back-stack entry, Back leaves the activity rather than undoing the fragment
        // swap.
        transaction.disallowAddToBackStack();
        transaction.commit();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
