package com.obrador.database;

import android.content.Context;

import app.db.dao.NotificationDao;
import app.db.dao.NotificationDaoImpl;

import b.u.p;
import b.u.v;
import b.u.x;
import b.u.y;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One table, notifications, at version 1.
 */
public final class NotificationsDatabase_Impl extends NotificationsDatabase {

    public volatile NotificationDao notificationDao;

    @Override
    public b.w.a.c_2 a(p configuration) {
        y openHelper = new y(configuration, new y.a_2(1) {
            public void a(b.w.a.b_2 db) {
                // Because id is AUTOINCREMENT, SQLite never reuses the id of a deleted row. type
                // and postId are NOT NULL, so an insert without them fails.
                db.b("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img` TEXT, `title` TEXT, `type` INTEGER NOT NULL, `url` TEXT, `postId` INTEGER NOT NULL, `msgTitle` TEXT, `msgBody` TEXT, `timestamp` TEXT)");
                db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed after this callback.
                db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b20fd0c3e9917de9a6bd3b7789e07681')");
            }

            public void b(b.w.a.b_2 db) {
                // The table is dropped before the callbacks run. If g is null, no callback runs.
                db.b("DROP TABLE IF EXISTS `notifications`");
                List callbacks = NotificationsDatabase_Impl.this.g;
                if(callbacks != null) {
                    Iterator iterator = NotificationsDatabase_Impl.this.g.iterator();

                    while(iterator.hasNext()) {
                        x.b_2 callback = (x.b_2)iterator.next();
                        callback.b();
                    }
                }

            }

            public void c(b.w.a.b_2 db) {
                List callbacks = NotificationsDatabase_Impl.this.g;
                if(callbacks != null) {
                    Iterator iterator = NotificationsDatabase_Impl.this.g.iterator();

                    while(iterator.hasNext()) {
                        x.b_2 callback = (x.b_2)iterator.next();
                        callback.a();
                    }
                }

            }

            public void d(b.w.a.b_2 db) {
                // The database is stored and passed to a(db) before any callback is notified.
                NotificationsDatabase_Impl.this.a_5 = db;
                NotificationsDatabase_Impl.this.a(db);
                if(NotificationsDatabase_Impl.this.g != null) {
                    Iterator iterator = NotificationsDatabase_Impl.this.g.iterator();

                    while(iterator.hasNext()) {
                        x.b_2 callback = (x.b_2)iterator.next();
                        callback.c();
                    }
                }

            }

            public void e(b.w.a.b_2 db) {
            }

            public void f(b.w.a.b_2 db) {
                a.a.b.b.a_2.a(db);
            }

            public y.b_2 g(b.w.a.b_2 db) {
                // The capacity of 9 matches the nine columns. id is the only key column, and with
                // type and postId it is one of three columns marked required.
                HashMap columns = new HashMap(9);
                columns.put("id", new b.u.g0.b_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                columns.put("img", new b.u.g0.b_2.a_2("img", "TEXT", false, 0, (String)null, 1));
                columns.put("title", new b.u.g0.b_2.a_2("title", "TEXT", false, 0, (String)null, 1));
                columns.put("type", new b.u.g0.b_2.a_2("type", "INTEGER", true, 0, (String)null, 1));
                columns.put("url", new b.u.g0.b_2.a_2("url", "TEXT", false, 0, (String)null, 1));
                columns.put("postId", new b.u.g0.b_2.a_2("postId", "INTEGER", true, 0, (String)null, 1));
                columns.put("msgTitle", new b.u.g0.b_2.a_2("msgTitle", "TEXT", false, 0, (String)null, 1));
                columns.put("msgBody", new b.u.g0.b_2.a_2("msgBody", "TEXT", false, 0, (String)null, 1));
                columns.put("timestamp", new b.u.g0.b_2.a_2("timestamp", "TEXT", false, 0, (String)null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                b.u.g0.b_2 expected = new b.u.g0.b_2("notifications", columns, foreignKeys, indices);
                b.u.g0.b_2 existing = b.u.g0.b_2.a(db, "notifications");
                String message;
                // On a mismatch the method returns false, with the expected and found shapes in
                // the message.
                if(!expected.equals(existing)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("notifications(com.obrador.models.Notification).\n Expected:\n");
                    builder.append(expected);
                    builder.append("\n Found:\n");
                    builder.append(existing);
                    message = builder.toString();
                    return new y.b_2(false, message);
                } else {
                    return new y.b_2(true, (String)null);
                }
            }
        }, "b20fd0c3e9917de9a6bd3b7789e07681", "4b64edf12e18b6dd211b25ec484e8837");
        // A null context throws before any helper is built.
        Context context = configuration.b;
        String name = configuration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        b.w.a.c_2.b_2 helperConfiguration = new b.w.a.c_2.b_2(context, name, openHelper, false);
        return configuration.a.a(helperConfiguration);
    }

    public v d() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new v(this, shadowTables, viewTables, new String[]{"notifications"});
    }

    public Map<Class<?>, List<Class<?>>> i() {
        HashMap typeConverters = new HashMap();
        typeConverters.put(NotificationDao.class, Collections.emptyList());
        return typeConverters;
    }

    /**
     * This is double-checked creation. The volatile field makes the unlocked read see a fully
     * built DAO, and the check inside the lock stops duplicate construction.
     */
    public NotificationDao notificationDao() {
        if(this.notificationDao != null) {
            return this.notificationDao;
        } else {
            synchronized(this) {
                if(this.notificationDao == null) {
                    this.notificationDao = new NotificationDaoImpl(this);
                }

                return this.notificationDao;
            }
        }
    }
}
