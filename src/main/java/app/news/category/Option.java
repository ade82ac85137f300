package app.news.category;

/**
 * A keyed option with a display label, an enabled flag, a sort order and a maximum count.
 */
public class Option {

    public String key;

    public int maxCount;

    public boolean enabled;

    public int order;
    public String label;

    /**
     * The label is not set here and stays null until assigned.
     */
    public Option(String key, int maxCount, boolean enabled, int order) {
        this.key = key;
        this.maxCount = maxCount;
        this.enabled = enabled;
        this.order = order;
    }

    public Option() {
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
