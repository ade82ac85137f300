package com.obrador;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import b.b.k.o;
import b.l.d.l0;

import butterknife.ButterKnife;

import app.ui2.TagsFragment;

import f.a.a.a.g_2;

public class ContainerActivity extends o {

    public Toolbar toolbar;

    public TextView toolbarTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Must run after setContentView and before toolbar is used. toolbar and toolbarTitle are
        // assigned only by this binding.
        ButterKnife.a(this);

        a(toolbar);
        v().a("");
        v().b(getResources().getDrawable(R.drawable.ic_chevron_left));
        toolbarTitle.setText("Tags");
        v().c(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Fragment tags = new TagsFragment();
        // The "tags" tag lets the fragment be looked up in the container later.
        replaceFragment(R.id.containerFragment, new TagsFragment(), "tags");

    }

    /**
     * Puts the fragment into containerId under the given tag and commits the transaction.
     */
    public void replaceFragment(int containerId, Fragment fragment, String tag) {
        l0 transaction = o().a();
        transaction.a(containerId, fragment, tag);
        transaction.c();
        transaction.b();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.a(newBase));
    }

}
