package app.widget;

/**
 * One row of the home-screen widget: the post id, its title and the line under it.
 */
public class WidgetPost {
    public int id;
    public String title;
    public String subTitle;
}
