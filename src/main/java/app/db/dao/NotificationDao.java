package app.db.dao;

import app.news.Notification;

import java.util.List;

/**
 * The notification DAO: saved pushes, newest first.
 */
public interface NotificationDao {
    List<Notification> getNotifications();

    void insert(Notification notification);

    void delete(Notification notification);
}
