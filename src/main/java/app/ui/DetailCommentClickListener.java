/*
 * Opens the comment screen for the post shown in the detail activity. It passes the post id and,
 * only when the post's comment status is "open", an allow_comments flag set to true.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.obrador.CommentActivity;
import com.obrador.DetailActivity;

public class DetailCommentClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public DetailCommentClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps made before the post has loaded are ignored.
        if (activity.post == null) return;

        Intent i = new Intent(activity.getApplicationContext(), CommentActivity.class);
        if (activity.post.commentStatus.equals("open"))
            i.putExtra("allow_comments", true);
        i.putExtra("comment_post", activity.postId);
        activity.startActivity(i);
    }

}
