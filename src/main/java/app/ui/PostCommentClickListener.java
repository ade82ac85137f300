/*
 * Opens the comment screen for the post on the detail activity, sending the post id under
 * "comment_post". It adds allow_comments=true only when the post's comment status equals "open".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.obrador.CommentActivity;
import com.obrador.DetailActivity;

public class PostCommentClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public PostCommentClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click does nothing until the post has been loaded onto the activity.
        if (activity.post == null) return;

        Intent i = new Intent(activity.getApplicationContext(), CommentActivity.class);
        if (activity.post.commentStatus.equals("open"))
            i.putExtra("allow_comments", true);
        i.putExtra("comment_post", activity.postId);
        activity.startActivity(i);
    }
}
