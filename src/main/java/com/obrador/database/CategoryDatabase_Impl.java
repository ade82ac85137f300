/*
 * Room implementation of the category database, with two tables, categories and sections, at
 * schema version 1. createOpenHelper wraps a delegate that creates, drops and checks those tables
 * in a RoomOpenHelper, then hands it to the configured SQLite helper factory. When the database
 * opens, the delegate stores it and starts invalidation tracking before any registered callback
 * hears of it. The DAO is built lazily on first request and cached in a volatile field that all
 * threads read.
 */
package com.obrador.database;

import android.content.Context;

import app.db.dao.CategoryDao;
import app.db.dao.CategoryDaoImpl;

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

public final class CategoryDatabase_Impl extends CategoryDatabase {

    /**
     * Null until categoryDao() first runs. It is volatile so the unlocked read in that method sees
     * a DAO fully built by another thread.
     */
    public volatile CategoryDao categoryDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version. The two strings after the delegate are the identity hash
        // and the legacy hash that RoomOpenHelper checks against room_master_table when the
        // database opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only parent, count and id are NOT NULL. The column map in onValidateSchema marks exactly these
                // three as required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`parent` INTEGER NOT NULL, `cmb2` TEXT, `count` INTEGER NOT NULL, `link` TEXT, `name` TEXT, `description` TEXT, `id` INTEGER NOT NULL, `taxonomy` TEXT, `slug` TEXT, PRIMARY KEY(`id`))");
                // In sections only id, enabled and order are NOT NULL. The backticks let the SQL
                // keyword order serve as a column name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`name` TEXT, `id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `order` INTEGER NOT NULL, `img` TEXT, PRIMARY KEY(`id`))");
                // room_master_table keeps a single row with id 42 holding the identity hash, and
                // INSERT OR REPLACE overwrites that row instead of adding a second one.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e0d3ddbc63b6f4843b60b0bdfb2fc655')");
            }

            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Both tables are dropped before the callbacks run. If mCallbacks is null, no callback
                // runs.
                db.execSQL("DROP TABLE IF EXISTS `categories`");
                db.execSQL("DROP TABLE IF EXISTS `sections`");
                List callbacks = CategoryDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    Iterator iterator = CategoryDatabase_Impl.this.mCallbacks.iterator();

                    while(iterator.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                        callback.onDestructiveMigration(db);
                    }
                }

            }

            // Only notifies callbacks; the tables themselves are made in createAllTables.
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                List callbacks = CategoryDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    Iterator iterator = CategoryDatabase_Impl.this.mCallbacks.iterator();

                    while(iterator.hasNext()) {
                        RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                        callback.onCreate(db);
                    }
                }

            }

            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The database is stored and passed to internalInitInvalidationTracker(db) before any callback is notified, so
                // the callbacks run after both steps.
                CategoryDatabase_Impl.this.mDatabase = db;
                CategoryDatabase_Impl.this.internalInitInvalidationTracker(db);
                if(CategoryDatabase_Impl.this.mCallbacks != null) {
                    Iterator iterator = CategoryDatabase_Impl.this.mCallbacks.iterator();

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

            // Compares the on-disk schema with the expected one table by table: categories first,
            // and sections only if categories matches. Each Column takes a name, SQL type, NOT
            // NULL flag, primary-key position (0 when not in the key), default value and a marker
            // for where the definition came from.
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Sized for the nine categories columns.
                HashMap columns = new HashMap(9);
                columns.put("parent", new androidx.room.util.TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
                columns.put("cmb2", new androidx.room.util.TableInfo.Column("cmb2", "TEXT", false, 0, null, 1));
                columns.put("count", new androidx.room.util.TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                columns.put("link", new androidx.room.util.TableInfo.Column("link", "TEXT", false, 0, null, 1));
                columns.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
                columns.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0, null, 1));
                // id is the only key column, so its position is 1. For example, an existing table
                // where id is nullable or not the primary key would compare unequal.
                columns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("taxonomy", new androidx.room.util.TableInfo.Column("taxonomy", "TEXT", false, 0, null, 1));
                columns.put("slug", new androidx.room.util.TableInfo.Column("slug", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("categories", columns, foreignKeys, indices);
                // Reads the table's real shape as SQLite reports it.
                androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.read(db, "categories");
                String message;
                // On a mismatch the result is invalid, the message shows the expected and found
                // descriptions, and sections is never checked.
                if(!expected.equals(existing)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("categories(com.obrador.models.category.Category).\n Expected:\n");
                    builder.append(expected);
                    builder.append("\n Found:\n");
                    builder.append(existing);
                    message = builder.toString();
                    return new RoomOpenHelper.ValidationResult(false, message);
                } else {
                    HashMap sectionColumns = new HashMap(5);
                    sectionColumns.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
                    sectionColumns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    sectionColumns.put("enabled", new androidx.room.util.TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                    sectionColumns.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                    sectionColumns.put("img", new androidx.room.util.TableInfo.Column("img", "TEXT", false, 0, null, 1));
                    HashSet sectionForeignKeys = new HashSet(0);
                    HashSet sectionIndices = new HashSet(0);
                    androidx.room.util.TableInfo expectedSections = new androidx.room.util.TableInfo("sections", sectionColumns, sectionForeignKeys, sectionIndices);
                    androidx.room.util.TableInfo existingSections = androidx.room.util.TableInfo.read(db, "sections");
                    // Same comparison for sections. The categories check has already passed when
                    // this runs.
                    if(!expectedSections.equals(existingSections)) {
                        StringBuilder sectionsBuilder = new StringBuilder();
                        sectionsBuilder.append("sections(com.obrador.models.category.Sections).\n Expected:\n");
                        sectionsBuilder.append(expectedSections);
                        sectionsBuilder.append("\n Found:\n");
                        sectionsBuilder.append(existingSections);
                        message = sectionsBuilder.toString();
                        return new RoomOpenHelper.ValidationResult(false, message);
                    } else {
                        // Valid only when both tables match.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }, "e0d3ddbc63b6f4843b60b0bdfb2fc655", "3a9a513a6489cb58be4ae6ae2ad335ec");
        Context context = configuration.context;
        String name = configuration.name;
        // Throws before any helper is built if the configuration carries no context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events reach
        // the delegate above through it.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /**
     * Watches both tables for changes. There are no shadow or view tables to map onto them.
     */
    public InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"categories", "sections"});
    }

    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // The empty list records that CategoryDao needs no type converters.
        typeConverters.put(CategoryDao.class, Collections.emptyList());
        return typeConverters;
    }

    /**
     * Double-checked locking. The first call takes the lock and builds the DAO, and later calls
     * return the cached one without locking. If two threads race, the second finds the field
     * already set inside the lock and returns the same object.
     */
    public CategoryDao categoryDao() {
        if(this.categoryDao != null) {
            return this.categoryDao;
        } else {
            synchronized(this) {
                if(this.categoryDao == null) {
                    this.categoryDao = new CategoryDaoImpl(this);
                }

                return this.categoryDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Deletes every row from both tables but keeps the schema. The two deletes run as separate
        // statements.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `categories`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `sections`");
    }
}
