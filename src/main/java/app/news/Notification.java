package app.news;

/**
 * One saved push, a row of the `notifications` table. type: 1 post (postId), 2 web page (url),
 * 3 message (msgTitle, msgBody).
 */
public class Notification {

    public int id;

    public String img;

    public String title;

    public int type;

    public String url;

    public int postId;

    public String msgTitle;

    public String msgBody;

    public String timestamp;
}
