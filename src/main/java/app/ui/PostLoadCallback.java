/*
 * Receives the result of loading a single post for the detail screen. On success it hides the
 * progress bar, stores the post, then fills the header and renders the content; on failure it
 * shows a short toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.model.post.Post;
import app.network.DetailRepository;
import com.obrador.DetailActivity;

public class PostLoadCallback implements DetailRepository.DetailCallback {
    public final DetailActivity activity;

    public PostLoadCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostLoaded(Post post) {
        activity.progressBar.setVisibility(View.GONE);
        // Storing the post is what enables the comment click listeners, which return early while
        // activity.post is null.
        activity.post = post;
        DetailActivity.populateHeader(activity,post);
        activity.renderContent(post);
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(activity.getApplicationContext(), "Error: "+error, Toast.LENGTH_SHORT).show();
    }
}
