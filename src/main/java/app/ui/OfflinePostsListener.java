package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.obrador.MainActivity;
import com.obrador.OfflinePosts;

/**
 * The no-internet dialog's "Saved Posts" button: opens the posts saved for offline reading.
 */
public class OfflinePostsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OfflinePostsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, OfflinePosts.class));
    }
}
