/*
 * Room implementation of the notifications database: one table, notifications, at schema version
 * 1. createOpenHelper builds a RoomOpenHelper around a delegate that creates, drops and validates
 * that table, then asks the configured factory for the SQLite helper. When the database opens, the
 * delegate stores it and starts invalidation tracking before notifying callbacks.
 * notificationDao() creates the DAO once and reuses it.
 */
package com.obrador.database;

import android.content.Context;

import app.db.dao.NotificationDao;
import app.db.dao.NotificationDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NotificationsDatabase_Impl extends NotificationsDatabase {

    /**
     * Cached DAO, set once under the lock in notificationDao(). It is volatile so readers outside
     * the lock see the finished object.
     */
    public volatile NotificationDao notificationDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The hash pair after the delegate is what RoomOpenHelper matches
        // against the row stored in room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Because id is AUTOINCREMENT, SQLite assigns ids itself and does not reuse those
                // of deleted rows. type and postId are the other NOT NULL columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img` TEXT, `title` TEXT, `type` INTEGER NOT NULL, `url` TEXT, `postId` INTEGER NOT NULL, `msgTitle` TEXT, `msgBody` TEXT, `timestamp` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same identity hash that is passed to RoomOpenHelper. INSERT OR
                // REPLACE keeps it to a single row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b20fd0c3e9917de9a6bd3b7789e07681')");
            }

            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The table is dropped before the callbacks run. If mCallbacks is null, no callback runs.
                db.execSQL("DROP TABLE IF EXISTS `notifications`");
                List callbacks = NotificationsDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    Iterator iterator = NotificationsDatabase_Impl.this.mCallbacks.iterator();

                    while(iterator.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                        callback.onDestructiveMigration(db);
                    }
                }

            }

            // Only informs callbacks; table creation happens in createAllTables.
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                List callbacks = NotificationsDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    Iterator iterator = NotificationsDatabase_Impl.this.mCallbacks.iterator();

                    while(iterator.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                        callback.onCreate(db);
                    }
                }

            }

            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The database is stored and passed to internalInitInvalidationTracker(db) before any callback is notified.
                NotificationsDatabase_Impl.this.mDatabase = db;
                NotificationsDatabase_Impl.this.internalInitInvalidationTracker(db);
                if(NotificationsDatabase_Impl.this.mCallbacks != null) {
                    Iterator iterator = NotificationsDatabase_Impl.this.mCallbacks.iterator();

                    while(iterator.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                        callback.onOpen(db);
                    }
                }

            }

            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Removes any full-text-search sync triggers once migration ends.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            // Builds the expected shape of notifications, reads the real one and compares them.
            // For example, if postId were nullable on disk, equals fails and opening is reported
            // invalid with both descriptions.
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                HashMap columns = new HashMap(9);
                // Only id has a nonzero primary-key position (1). The third argument is the NOT
                // NULL flag, which is true for id, type and postId.
                columns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("img", new androidx.room.util.TableInfo.Column("img", "TEXT", false, 0, null, 1));
                columns.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
                columns.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                columns.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
                columns.put("postId", new androidx.room.util.TableInfo.Column("postId", "INTEGER", true, 0, null, 1));
                columns.put("msgTitle", new androidx.room.util.TableInfo.Column("msgTitle", "TEXT", false, 0, null, 1));
                columns.put("msgBody", new androidx.room.util.TableInfo.Column("msgBody", "TEXT", false, 0, null, 1));
                columns.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("notifications", columns, foreignKeys, indices);
                androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.read(db, "notifications");
                String message;
                // The message lists the expected table first, then the one found.
                if(!expected.equals(existing)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("notifications(com.obrador.models.Notification).\n Expected:\n");
                    builder.append(expected);
                    builder.append("\n Found:\n");
                    builder.append(existing);
                    message = builder.toString();
                    return new RoomOpenHelper.ValidationResult(false, message);
                } else {
                    // Valid only when the single table matches.
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "b20fd0c3e9917de9a6bd3b7789e07681", "4b64edf12e18b6dd211b25ec484e8837");
        Context context = configuration.context;
        String name = configuration.name;
        // Throws before any helper is built if the configuration carries no context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper becomes the SQLite callback, so open and upgrade events reach the
        // delegate above.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /**
     * Only the notifications table is observed for changes.
     */
    public InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"notifications"});
    }

    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // The empty list records that NotificationDao needs no type converters.
        typeConverters.put(NotificationDao.class, Collections.emptyList());
        return typeConverters;
    }

    /**
     * Double-checked locking. The first caller builds the DAO under the lock, and a racing second
     * caller finds it set inside the lock and gets the same object.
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

    @Override
    public void clearAllTables() {
        // Empties the table but keeps the schema. Because of AUTOINCREMENT, DELETE leaves the
        // stored id sequence in place, so new rows keep counting up from the highest id used.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `notifications`");
    }
}
