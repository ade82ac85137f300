/*
 * Defines the Room database holding one `posts` table and one lazily built PostDao. Room calls
 * createOpenHelper to get an open helper. Its delegate creates the table on a fresh database,
 * drops it on a destructive migration and checks the stored schema against the expected one. On
 * each open it records the connection and starts the invalidation tracker before any user callback
 * runs. The tracker follows writes to `posts`, and the DAO is built on this same database
 * instance.
 */
package com.obrador.database;

import android.content.Context;

import app.db.dao.PostDao;
import app.db.dao.PostDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runtime database class; mDatabase and mCallbacks are used through PostsDatabase_Impl.this but
 * declared in the parent classes, not here.
 */
public final class PostsDatabase_Impl extends PostsDatabase {
  /**
   * Cached DAO; volatile so the unlocked read in postDao() sees an instance fully built by another
   * thread.
   */
  public volatile PostDao postDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is passed to the open helper; changing the schema without changing this number and
    // the hashes leaves installed databases failing the check in onValidateSchema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates the schema: `posts` keyed by `id`, where only `id` and `comment_count` are NOT
      // NULL, plus Room's master table.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER NOT NULL, `date` TEXT, `title` TEXT, `authorName` TEXT, `link` TEXT, `type` TEXT, `categories` TEXT, `better_featured_image` TEXT, `excerpt` TEXT, `comment_count` INTEGER NOT NULL, `content` TEXT, `slug` TEXT, `next` TEXT, `previous` TEXT, `tag` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table stores the identity hash, which must equal the first hash
        // string passed to RoomOpenHelper below, or a later open will not accept the file as this
        // schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '994600005fe0bbd823d6afcf10a92976')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `posts`");
        // Drops first, then tells each registered callback in list order that data was destroyed;
        // mCallbacks is null when no callbacks were added, so it is checked.
        if (PostsDatabase_Impl.this.mCallbacks != null) {
          int _size = PostsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PostsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs after createAllTables, so callbacks see the new empty table.
        if (PostsDatabase_Impl.this.mCallbacks != null) {
          int _size = PostsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PostsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase must be set and the tracker initialised before callbacks run, so a callback
        // that queries or observes `posts` works on this connection.
        PostsDatabase_Impl.this.mDatabase = _db;
        PostsDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PostsDatabase_Impl.this.mCallbacks != null) {
          int _size = PostsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PostsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers once a migration finishes.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Builds the expected shape of `posts` and compares it with what TableInfo.read finds in
        // the database.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPosts = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        // Arguments are name, type, NOT NULL flag and primary-key position, then a default of
        // null; only `id` has position 1, and each entry must match the CREATE statement above.
        _columnsPosts.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPosts.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsPosts.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPosts.put("authorName", new androidx.room.util.TableInfo.Column("authorName", "TEXT", false, 0, null, 1));
        _columnsPosts.put("link", new androidx.room.util.TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsPosts.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsPosts.put("categories", new androidx.room.util.TableInfo.Column("categories", "TEXT", false, 0, null, 1));
        _columnsPosts.put("better_featured_image", new androidx.room.util.TableInfo.Column("better_featured_image", "TEXT", false, 0, null, 1));
        _columnsPosts.put("excerpt", new androidx.room.util.TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
        _columnsPosts.put("comment_count", new androidx.room.util.TableInfo.Column("comment_count", "INTEGER", true, 0, null, 1));
        _columnsPosts.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsPosts.put("slug", new androidx.room.util.TableInfo.Column("slug", "TEXT", false, 0, null, 1));
        _columnsPosts.put("next", new androidx.room.util.TableInfo.Column("next", "TEXT", false, 0, null, 1));
        _columnsPosts.put("previous", new androidx.room.util.TableInfo.Column("previous", "TEXT", false, 0, null, 1));
        _columnsPosts.put("tag", new androidx.room.util.TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected, so an index on the table that is not listed
        // here fails validation.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPosts = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPosts = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPosts = new androidx.room.util.TableInfo("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        final androidx.room.util.TableInfo _existingPosts = androidx.room.util.TableInfo.read(_db, "posts");
        // On mismatch the open fails with a message printing both the expected and the found
        // table.
        if (! _infoPosts.equals(_existingPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "posts(com.obrador.models.post.Post).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "994600005fe0bbd823d6afcf10a92976", "b555a03da985ebce5e08098487dac287");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected here, before the helper factory is called; the name is passed on
    // as is.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    // The configured factory builds the platform helper with the RoomOpenHelper above as its
    // callback, so create, upgrade and open events reach the delegate.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker follows only `posts`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "posts");
  }

  @Override
  public PostDao postDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one.
    if (postDao != null) {
      return postDao;
    } else {
      synchronized(this) {
        if(postDao == null) {
          postDao = new PostDaoImpl(this);
        }
        return postDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // PostDao maps to an empty list, so it declares no type converters that must be supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PostDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Deletes every row but keeps the table and room_master_table, so the schema check still
    // passes on the next open.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `posts`");
  }
}
