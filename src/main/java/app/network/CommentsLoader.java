/*
 * Shared state for loading a post's comments. The callbacks write the comments, paging totals and
 * pending-request counter here, and they read postId, orderBy and the api to issue their requests.
 * The listener must be set before any response arrives, because the callbacks call it directly.
 */
package app.network;

import android.content.Context;

import app.news.comment.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentsLoader {

    public List<Comment> comments = new ArrayList<>();
    public List<Comment> replies = new ArrayList<>();
    public int totalPages;
    public int totalCount;
    public int pendingRequests;
    public int postId, page;
    public String orderBy, search;
    public Integer parentId;
    public CommentsListener listener;
    public WpApi api;


    public CommentsLoader(WpApi api, Context context) {
        this.api = api;
    }

    /**
     * Hands the loaded comments to the listener once no reply-count request is pending.
     */
    public static void finishIfLoaded(CommentsLoader holder) {
        // Results are reported only at exactly zero. The callbacks set the counter to the page
        // size and lower it once per finished reply-count request.
        if (holder.pendingRequests == 0) {

            holder.listener.finish(holder.comments, holder.totalCount, holder.totalPages);

        }
    }

    public interface CommentsListener {
        void finish(List<Comment> comments, int commentCount, int totalPages);

        void error();
    }
}
