package app.model.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Post record mapped from JSON; the adapters read title, categoriesDetail and betterFeaturedImage.
 */
public class Post {

    @SerializedName("id")

    public int id;

    @SerializedName("date")

    public String date;

    @SerializedName("link")
    public String link;

    @SerializedName("title")

    public Title title;

    @SerializedName("content")

    public RenderedText content;

    @SerializedName("excerpt")

    public Excerpt excerpt;

    @SerializedName("better_featured_image")

    public FeaturedImage betterFeaturedImage;

    /**
     * Holds only ids; names come from categoriesDetail.
     */
    @SerializedName("categories")

    public List<Integer> categoryIds;


    @SerializedName("categories_detail")

    public List<CategoryDetail> categoriesDetail;

    @SerializedName("author_name")
    public String authorName;

    public String getAuthorName() {
        return authorName;
    }

    @SerializedName("comment_count")
    public int commentCount;


    @SerializedName("next")
    public NextLink next;


    @SerializedName("previous")
    public PreviousLink previous;


    /**
     * The JSON "type" key is stored as type, and getType returns it.
     */
    @SerializedName("type")
    public String type;


    public String getSlug() {
        return slug;
    }

    @SerializedName("slug")
    public String slug;


    @SerializedName("comment_status")
    public String commentStatus;
    /**
     * Has no JSON mapping, so it stays null unless set in code.
     */
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }
}
