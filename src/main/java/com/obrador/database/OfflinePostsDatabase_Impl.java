/*
 * Room implementation for a single posts table at schema version 1. createOpenHelper wraps a
 * delegate that creates, drops and validates posts in a RoomOpenHelper and passes it to the
 * configured SQLite helper factory. When the database opens, the delegate keeps it and starts
 * invalidation tracking before callbacks run. PostDao is registered as needing no type converters.
 */
package com.obrador.database;

import android.content.Context;

import app.db.dao.PostDao;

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

public final class OfflinePostsDatabase_Impl extends OfflinePostsDatabase {
    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The two strings after the delegate are the identity and legacy hashes
        // that RoomOpenHelper checks against room_master_table on open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // There are fifteen columns, and only id (the primary key) and comment_count are
                // NOT NULL. Fields such as categories and better_featured_image are stored as
                // plain TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER NOT NULL, `date` TEXT, `title` TEXT, `authorName` TEXT, `link` TEXT, `type` TEXT, `categories` TEXT, `better_featured_image` TEXT, `excerpt` TEXT, `comment_count` INTEGER NOT NULL, `content` TEXT, `slug` TEXT, `next` TEXT, `previous` TEXT, `tag` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper. INSERT OR
                // REPLACE keeps one row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '994600005fe0bbd823d6afcf10a92976')");
            }

            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The table is dropped before the callbacks run. If mCallbacks is null, no callback runs.
                db.execSQL("DROP TABLE IF EXISTS `posts`");
                List callbacks = OfflinePostsDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    Iterator iterator = OfflinePostsDatabase_Impl.this.mCallbacks.iterator();

                    while(iterator.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                        callback.onDestructiveMigration(db);
                    }
                }

            }

            // Only notifies callbacks; the posts table comes from createAllTables.
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                List callbacks = OfflinePostsDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    Iterator iterator = OfflinePostsDatabase_Impl.this.mCallbacks.iterator();

                    while(iterator.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                        callback.onCreate(db);
                    }
                }

            }

            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The database is stored and passed to internalInitInvalidationTracker(db) before any callback is notified.
                OfflinePostsDatabase_Impl.this.mDatabase = db;
                OfflinePostsDatabase_Impl.this.internalInitInvalidationTracker(db);
                if(OfflinePostsDatabase_Impl.this.mCallbacks != null) {
                    Iterator iterator = OfflinePostsDatabase_Impl.this.mCallbacks.iterator();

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

            // Describes posts column by column and compares the result with what SQLite reports.
            // Any difference in type, nullability or key position makes the result invalid.
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Sized for the fifteen posts columns.
                HashMap columns = new HashMap(15);
                // id is the only key column, at position 1, and is NOT NULL.
                columns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", false, 0, null, 1));
                columns.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
                columns.put("authorName", new androidx.room.util.TableInfo.Column("authorName", "TEXT", false, 0, null, 1));
                columns.put("link", new androidx.room.util.TableInfo.Column("link", "TEXT", false, 0, null, 1));
                columns.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns.put("categories", new androidx.room.util.TableInfo.Column("categories", "TEXT", false, 0, null, 1));
                columns.put("better_featured_image", new androidx.room.util.TableInfo.Column("better_featured_image", "TEXT", false, 0, null, 1));
                columns.put("excerpt", new androidx.room.util.TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
                // comment_count is the one NOT NULL column besides id. An on-disk copy where it is
                // nullable would fail the comparison.
                columns.put("comment_count", new androidx.room.util.TableInfo.Column("comment_count", "INTEGER", true, 0, null, 1));
                columns.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", false, 0, null, 1));
                columns.put("slug", new androidx.room.util.TableInfo.Column("slug", "TEXT", false, 0, null, 1));
                columns.put("next", new androidx.room.util.TableInfo.Column("next", "TEXT", false, 0, null, 1));
                columns.put("previous", new androidx.room.util.TableInfo.Column("previous", "TEXT", false, 0, null, 1));
                columns.put("tag", new androidx.room.util.TableInfo.Column("tag", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("posts", columns, foreignKeys, indices);
                // Reads the table's real shape as SQLite reports it.
                androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.read(db, "posts");
                String message;
                // On mismatch the result is invalid, and the message shows the expected and found
                // descriptions.
                if(!expected.equals(existing)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("posts(com.obrador.models.post.Post).\n Expected:\n");
                    builder.append(expected);
                    builder.append("\n Found:\n");
                    builder.append(existing);
                    message = builder.toString();
                    return new RoomOpenHelper.ValidationResult(false, message);
                } else {
                    // Valid only when posts matches exactly.
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "994600005fe0bbd823d6afcf10a92976", "b555a03da985ebce5e08098487dac287");
        Context context = configuration.context;
        String name = configuration.name;
        // Throws before any helper is built if the configuration carries no context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events reach
        // the delegate above.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /**
     * Only the posts table is observed for changes. No shadow or view tables are mapped.
     */
    public InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"posts"});
    }

    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // The empty list records that PostDao needs no type converters.
        typeConverters.put(PostDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public void clearAllTables() {
        // Removes every stored post but leaves the table in place.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `posts`");
    }
}
