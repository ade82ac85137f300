package app.news.schedule;

import d.e.d.b0.c_2;

/**
 * Scheduled entry linking an id and date to a post id.
 */
public class ScheduledPost {

    @c_2("id")
    public int id;

    @c_2("date")
    public String date;

    @c_2("post")
    public int post;

    @c_2("status")
    public String status;

    /**
     * Does nothing; the post field keeps its value.
     */
    public void setPost(int post) {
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
