package app.db.dao;

import app.news.category.Category;
import app.news.category.Option;

import java.util.List;

/**
 * The category DAO: stored categories and the home sections.
 */
public interface CategoryDao {
    List<Category> getCategories();

    void insertCategories(Category... categories);

    List<Option> getSections();

    void insertSections(List<Option> sections);
}
