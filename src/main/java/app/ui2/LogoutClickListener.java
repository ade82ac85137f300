package app.ui2;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.obrador.fragments.SettingsFragment;

/**
 * Signs the user out and redraws the settings screen, which then shows the login button again.
 */
public class LogoutClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public LogoutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FirebaseAuth.getInstance().signOut();
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
    }
}
