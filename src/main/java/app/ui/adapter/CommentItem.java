/*
 * FastAdapter item that shows one comment row. The constructor copies the author, rendered body,
 * avatar URL, date and reply count out of a Comment, and bindView writes those copies into a
 * CommentViewHolder. CommentClickAction is a separate click hook on the reply button. It reads the
 * same copied fields to open either the reply thread or the compose screen. The Context given to
 * the constructor is used for string lookups, Glide loads and starting activities.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.news.comment.Comment;
import com.obrador.AddCommentActivity;
import com.obrador.CommentActivity;
import com.obrador.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommentItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public Context context;
    public Comment comment;
    public String author, body, avatarUrl, date;
    public int replyCount;

    /**
     * The comment's clear() runs before any field is read, so the copies hold the values left
     * after it. They are set only here and are not refreshed if the Comment changes later.
     */
    public CommentItem(Context context, Comment comment) {
        this.context = context;
        this.comment = comment;
        comment.clear();
        author = comment.authorName;
        body = comment.content.rendered;
        // Only the avatar stored under the key "96" is used. If the map has no such key, avatarUrl
        // is null.
        avatarUrl = comment.avatarUrls.get("96");
        date = comment.getDate();
        replyCount = comment.replyCount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.comment_item;
    }

    @Override
    public int getType() {
        return R.id.commentItem;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new CommentViewHolder(v);
    }

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, List payload) {
        CommentViewHolder vh = (CommentViewHolder) holder;
        vh.itemView.setSelected(isSelected());
        // With no date the timestamp view is left empty, not with a recycled row's text.
        vh.timestampView.setText(null);
        if (date != null) {
            // A date that matches this English day-month-year pattern is shown through
            // Date.toString(), which adds a time and zone in the device default. Any other string
            // lands in the catch and is shown unchanged.
            SimpleDateFormat inputFormat = new SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH);
            try {
                Date dateTime = inputFormat.parse(date);
                vh.timestampView.setText(dateTime.toString());
            } catch (ParseException e) {
                e.printStackTrace();
                vh.timestampView.setText(date);
            }
        }
        vh.authorView.setText(author);
        app.util.GeneralHelpers.setFormattedText(body, vh.bodyView);
        // A positive count is put directly before the replies label with no space added, so 3
        // gives "3" followed by that string. Zero or less shows the plain reply label.
        if (replyCount > 0) {
            vh.replyButton.setText(replyCount + context.getString(R.string.replies_text));
        } else {
            vh.replyButton.setText(R.string.reply_to_comment);
        }
        com.bumptech.glide.Glide.with(context).load(avatarUrl).into(vh.avatarView);
    }

    @Override
    public void unbindView(RecyclerView.ViewHolder holder) {
        super.unbindView(holder);
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView authorView, bodyView, timestampView;
        public CircleImageView avatarView;
        public Button replyButton;

        public CommentViewHolder(View view) {
            super(view);
            authorView = view.findViewById(R.id.author_title);
            bodyView = view.findViewById(R.id.commentsBodyTextView);
            avatarView = view.findViewById(R.id.avatar_image);
            replyButton = view.findViewById(R.id.replyBtn);
            timestampView = view.findViewById(R.id.comment_timestamp);
        }
    }

    /**
     * Handler for clicks on the reply button
     */
    public static class CommentClickAction extends com.mikepenz.fastadapter.listeners.ClickEventHook {
        /**
         * Decides whether a comment with no replies can be answered. It is also passed to
         * CommentActivity, so the thread screen gets the same setting.
         */
        public boolean allowComments;

        public CommentClickAction(boolean comments) {
            this.allowComments = comments;
        }

        /**
         * A comment with replies always opens its thread in CommentActivity, whatever
         * allowComments is. Only a comment with no replies depends on the flag: it opens
         * AddCommentActivity with the parent's text, author and avatar, or does nothing when
         * commenting is off.
         */
        @Override
        public void onClick(View v, int position, com.mikepenz.fastadapter.FastAdapter fastAdapter, com.mikepenz.fastadapter.IItem item) {
            final CommentItem commentItem = (CommentItem) item;
            Intent intent;
            if (commentItem.replyCount > 0) {
                intent = new Intent(commentItem.context, CommentActivity.class);
                intent.putExtra("comment_post", commentItem.comment.getPost());
                intent.putExtra("comment_parent", commentItem.comment.id);
                intent.putExtra("allow_comments", allowComments);
            } else if (allowComments) {
                intent = new Intent(commentItem.context, AddCommentActivity.class);
                intent.putExtra("arg_parent", commentItem.comment.id);
                intent.putExtra("comment_post", commentItem.comment.getPost());
                intent.putExtra("arg_author", commentItem.author);
                intent.putExtra("arg_author_img", commentItem.avatarUrl);
                intent.putExtra("arg_comment", commentItem.body);
                intent.putExtra("arg_time", commentItem.comment.getDate());
            } else {
                return;
            }
            // Needed because the stored context may be a non-Activity Context, and starting an
            // activity from one requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            commentItem.context.startActivity(intent);
        }

        /**
         * Attach click handler to buttons with comment actions
         */
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            // Only the reply button of a CommentViewHolder gets this hook. Returning null for any
            // other holder attaches nothing.
            return viewHolder instanceof CommentViewHolder ? ((CommentViewHolder) viewHolder).replyButton : null;
        }
    }
}
