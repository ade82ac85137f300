/*
 * Hosts a single SearchFragment in mainSearchLayout, put in place in onCreate through
 * replaceFragment with no back-stack entry, under a Calligraphy-wrapped context.
 */
package com.obrador;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.fragment.SearchFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SearchActivity extends AppCompatActivity {

    public void replaceFragment(int frameId, Fragment fragment, String myTag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(frameId, fragment, myTag);
        transaction.disallowAddToBackStack();
        transaction.commit();
    }


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // A new fragment is created on every onCreate, including after a configuration change, and
        // it replaces any fragment the manager restored.
        SearchFragment searchFragment = new SearchFragment();
        replaceFragment(R.id.mainSearchLayout, searchFragment, "searchFragment");
    }
}
