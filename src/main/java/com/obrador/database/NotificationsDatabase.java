/*
 * Gives the app one shared Room database, stored in the file "notifications", whose notification
 * DAO is read through notificationDao().
 */
package com.obrador.database;

import android.content.Context;

import app.db.dao.NotificationDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class NotificationsDatabase extends RoomDatabase {

    public static NotificationsDatabase instance;

    /**
     * Synchronized, so concurrent first calls still build only one instance.
     */
    public static synchronized NotificationsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context, NotificationsDatabase.class, "notifications").build();
        }
        return instance;
    }

    public abstract NotificationDao notificationDao();
}
