/*
 * Handles one reply-count request started by CommentCountsCallback. It lowers the loader's pending
 * counter and stores the x-wp-total header as the reply count of the comment at its position. It
 * then lets CommentsLoader.finishIfLoaded deliver the results once the counter reaches zero.
 */
package app.network;

import java.util.List;

import app.news.comment.Comment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentCountCallback implements Callback<List<Comment>> {

    public final CommentsLoader holder;
    public final int position;

    public CommentCountCallback(CommentsLoader holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
        // The counter is lowered before anything else, so a failed status or a transport failure
        // still counts the request as done.
        holder.pendingRequests--;
        if (response.isSuccessful()) {
            int total = Integer.parseInt(response.headers().get("x-wp-total"));

            // position is the index this comment had when the request was sent.
            holder.comments.get(position).setReplyCount(total);
            CommentsLoader.finishIfLoaded(holder);
        } else {
            CommentsLoader.finishIfLoaded(holder);
        }
    }

    @Override
    public void onFailure(Call<List<Comment>> call, Throwable t) {
        holder.pendingRequests--;
        CommentsLoader.finishIfLoaded(holder);
    }

}
