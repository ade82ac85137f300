package app.model.post;

import d.e.d.b0.c_2;

/**
 * Category name carried inline with a post, so no separate category lookup is needed.
 */
public class CategoryDetail {

    @c_2("name")

    public String name;

}
