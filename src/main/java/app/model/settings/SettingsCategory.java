/*
 * Gson target for one entry of the settings response's sections list, with its posts deserialized
 * as SectionItem objects. The setters let code fill or change a category by hand. getPostCount
 * returns the post_count value as the server sent it; nothing here compares it with the size of
 * posts.
 */
package app.model.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A section of the settings response with its category, title, type, image and posts
 */
public class SettingsCategory {

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public int type;

    @SerializedName("image")
    public String image;

    @SerializedName("posts")
    public List<SectionItem> posts;

    @SerializedName("post_count")
    public int postCount;

    public SettingsCategory(){

    }

    /**
     * Returns the server-reported count, which can differ from posts.size().
     */
    public int getPostCount() {
        return postCount;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }


}
