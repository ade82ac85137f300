package app.db.dao;

/**
 * Marker interface for the notification DAO; it declares no methods.
 */
public interface NotificationDao {
}
