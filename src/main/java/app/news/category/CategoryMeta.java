/*
 * Empty type that receives a category's "cmb2" object and stores no values.
 */
package app.news.category;

public class CategoryMeta {
}
