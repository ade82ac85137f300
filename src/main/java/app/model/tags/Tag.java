/*
 * Gson target for one entry of the wp/v2/tags list that WpApi.getTags returns, holding the tag's
 * id, name, slug, taxonomy, description, link and post count.
 */
package app.model.tags;

import com.google.gson.annotations.SerializedName;

public class Tag {

    @SerializedName("count")
    public int count;
    @SerializedName("link")
    public String link;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("id")
    public int id;
    @SerializedName("taxonomy")
    public String taxonomy;
    @SerializedName("slug")
    public String slug;

    /**
     * Prints every field as name = 'value'. The ints print as numbers, and string fields Gson left
     * null print as null through string concatenation.
     */
    @Override
    public String toString() {
        return
                "Tag{" +
                        "count = '" + count + '\'' +
                        ",link = '" + link + '\'' +
                        ",name = '" + name + '\'' +
                        ",description = '" + description + '\'' +
                        ",id = '" + id + '\'' +
                        ",taxonomy = '" + taxonomy + '\'' +
                        ",slug = '" + slug + '\'' +
                        "}";
    }
}
