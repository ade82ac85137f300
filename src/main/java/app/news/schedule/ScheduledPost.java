package app.news.schedule;

import com.google.gson.annotations.SerializedName;

import app.model.post.RenderedText;

import java.util.Map;

/**
 * Scheduled entry linking an id and date to a post id.
 */
public class ScheduledPost {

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
     * Number of replies, set by CommentCountCallback through setPost.
     */
    public int replyCount;

    /**
     * Stores the reply count; the post field keeps its value.
     */
    public void setPost(int post) {
        replyCount = post;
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
