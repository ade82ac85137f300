package app.db.dao.converters;

import app.model.post.CategoryDetail;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The generic type of a post's category list, for reading the stored JSON back.
 */
public class CategoryListType extends TypeToken<List<CategoryDetail>> {
}
