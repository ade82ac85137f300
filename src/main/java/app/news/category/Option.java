package app.news.category;

/**
 * A stored home section: its key, category id, enabled flag, sort order and image.
 */
public class Option {

    public String key;

    public int categoryId;

    public boolean enabled;

    public int order;
    public String image;

    /**
     * The image is not set here and stays null until assigned.
     */
    public Option(String key, int categoryId, boolean enabled, int order) {
        this.key = key;
        this.categoryId = categoryId;
        this.enabled = enabled;
        this.order = order;
    }

    public Option() {
    }

    public String getImage() {
        return image;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
