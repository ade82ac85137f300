/*
 * Handles the first page of top-level comments for a post. It replaces the loader's comments,
 * records the paging totals, and fires one reply-count request per comment, each answered by a
 * CommentCountCallback. pendingRequests is set to the page size before those requests go out, so
 * finishIfLoaded reports only after the last reply count returns. An empty page reports at once.
 */
package app.network;

import java.util.List;

import app.news.comment.Comment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentCountsCallback implements Callback<List<Comment>> {

    public final CommentsLoader holder;

    public CommentCountsCallback(CommentsLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {

        if (response.isSuccessful()) {
            // The counter is set before any count request is enqueued. For example, a page of 5
            // comments sets it to 5, and the fifth CommentCountCallback to answer brings it to 0
            // and triggers finish.
            holder.pendingRequests = response.body().size();
            if (response.body().size() > 0) {
                // The lists are cleared only when the page has comments, so an empty page reports
                // whatever the earlier load left in them.
                holder.comments.clear();
                holder.replies.clear();

                try {
                    holder.totalPages = Integer.parseInt(response.headers().get("x-wp-totalpages"));
                    holder.totalCount = Integer.parseInt(response.headers().get("x-wp-total"));
                } catch (NumberFormatException e) {
                    // missing or malformed paging headers: keep the previous values
                }
                if (response.body() != null) {
                    holder.comments.addAll(response.body());
                }

                //Run requests for number of replies for each comment

                for (int i = 0; i < holder.comments.size(); i++) {

                    int commentId = holder.comments.get(i).getId();

                    // The index i ties each reply-count answer back to its comment. page and
                    // search are null, so only the post, parent and order filters go out.
                    holder.api.getComments(holder.postId, commentId, null, null, holder.orderBy)
                            .enqueue(new CommentCountCallback(holder, i));
                }
            } else {
                CommentsLoader.finishIfLoaded(holder);
            }
        } else {
            holder.listener.error();
        }
    }

    @Override
    public void onFailure(Call<List<Comment>> call, Throwable t) {
        holder.listener.error();
    }

}
