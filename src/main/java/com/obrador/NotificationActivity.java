package com.obrador;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.ui2.NotificationsFragment;

public class NotificationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        FrameLayout frameLayout = findViewById(R.id.frameLayout_NotificationActivity);

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState != null) return;
        NotificationsFragment fragment = new NotificationsFragment();
        addFragment(R.id.frameLayout_NotificationActivity, fragment, "notification_fragments");
    }

    /**
     * Adds fragment into the container viewId under fragmentTag and commits the transaction.
     */
    public void addFragment(int viewId, Fragment fragment, String fragmentTag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(viewId, fragment, fragmentTag);
        transaction.disallowAddToBackStack();
        transaction.commit();

    }
}
