package app.model.post;

import d.e.d.b0.c_2;

import java.util.List;

/**
 * Post record mapped from JSON; the adapters read title, categoryDetails and betterFeaturedImage.
 */
public class Post {

    @c_2("id")

    public int id;

    @c_2("date")

    public String date;

    @c_2("link")
    public String link;

    @c_2("title")

    public Title title;

    @c_2("content")

    public RenderedText content;

    @c_2("excerpt")

    public Excerpt excerpt;

    @c_2("better_featured_image")

    public FeaturedImage betterFeaturedImage;

    /**
     * Holds only ids; names come from categoryDetails.
     */
    @c_2("categories")

    public List<Integer> categoryIds;


    @c_2("categories_detail")

    public List<CategoryDetail> categoryDetails;

    @c_2("author_name")
    public String authorName;

    public String getAuthorName() {
        return authorName;
    }

    @c_2("comment_count")
    public int commentCount;


    @c_2("next")
    public NextLink nextLink;


    @c_2("previous")
    public PreviousLink previousLink;


    /**
     * The JSON "type" key is stored as imageType, and getType returns it.
     */
    @c_2("type")
    public String imageType;


    public String getSlug() {
        return slug;
    }

    @c_2("slug")
    public String slug;


    @c_2("comment_status")
    public String commentStatus;
    /**
     * Has no JSON mapping, so it stays null unless set in code.
     */
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return imageType;
    }
}
