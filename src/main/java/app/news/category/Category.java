/*
 * Holds one category as read by Gson from the JSON keys id, link, parent, slug, description,
 * count, taxonomy, name and cmb2, with getters for four of the string fields.
 */
package app.news.category;

import com.google.gson.annotations.SerializedName;

public class Category {


    @SerializedName("id")
    public int id;

    @SerializedName("link")
    public String link;

    @SerializedName("parent")
    public int parent;


    @SerializedName("slug")
    public String slug;

    @SerializedName("description")
    public String description;

    @SerializedName("count")
    public int count;

    @SerializedName("taxonomy")
    public String taxonomy;

    /**
     * The "cmb2" object lands in meta, whose type declares no fields.
     */
    @SerializedName("cmb2")
    public CategoryMeta meta;
    @SerializedName("name")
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
