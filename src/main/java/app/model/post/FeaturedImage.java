package app.model.post;

import d.e.d.b0.c_2;

/**
 * Either field may be null; the adapters check postThumbnail before using it.
 */
public class FeaturedImage {

    @c_2("post_thumbnail")
    public String postThumbnail;

    @c_2("source_url")
    public String sourceUrl;

}
