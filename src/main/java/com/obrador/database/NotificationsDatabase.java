package com.obrador.database;

import android.content.Context;

import app.db.dao.NotificationDao;

import b.u.x;

public abstract class NotificationsDatabase extends x {

    public static NotificationsDatabase instance;

    /**
     * The first call builds the instance on the "notifications" file. Later calls return that same
     * instance.
     */
    public static NotificationsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = a.a.b.b.a_2.a(context, NotificationsDatabase.class, "notifications").a();
        }
        return instance;
    }

    public abstract NotificationDao notificationDao();
}
