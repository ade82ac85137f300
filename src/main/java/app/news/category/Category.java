package app.news.category;

import d.e.d.b0.c_2;

/**
 * Category record mapped from JSON by field name.
 */
public class Category {


    @c_2("id")
    public int id;

    @c_2("link")
    public String link;

    @c_2("parent")
    public int parent;


    @c_2("slug")
    public String slug;

    @c_2("description")
    public String description;

    @c_2("count")
    public int count;

    @c_2("taxonomy")
    public String taxonomy;

    /**
     * The "cmb2" key is mapped into a class with no fields, so its contents are dropped.
     */
    @c_2("cmb2")
    public CategoryMeta parentCategory;
    @c_2("name")
    public String name;

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getSlug() {
        return slug;
    }

    public String getTaxonomy() {
        return taxonomy;
    }
}
