package app.db.dao;

/**
 * Marker interface for the category DAO; it declares no methods, so callers use the implementation
 * directly.
 */
public interface CategoryDao {
}
