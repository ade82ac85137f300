package app.news.comment;

import com.google.gson.annotations.SerializedName;

import app.model.post.RenderedText;

import java.util.Map;

/**
 * A comment of wp/v2/comments: its id, date, post id, status, author, content and avatars.
 */
public class Comment {

    @SerializedName("id")
    public int id;

    @SerializedName("date")
    public String date;

    @SerializedName("post")
    public int post;

    @SerializedName("status")
    public String status;

    @SerializedName("author_name")
    public String authorName;

    @SerializedName("content")
    public RenderedText content;

    @SerializedName("author_avatar_urls")
    public Map<String, String> avatarUrls;

    /**
     * Number of replies, set by CommentCountCallback through setReplyCount.
     */
    public int replyCount;

    /**
     * Stores the reply count; the post field keeps its value.
     */
    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public int getPost() {
        return post;
    }

    /**
     * Does nothing; no field is reset.
     */
    public void clear() {
    }
}
