package com.obrador.database;

import android.content.Context;

import app.db.dao.PostDao;
import app.db.dao.PostDaoImpl;

import b.u.p;
import b.u.v;
import b.u.y;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding a single `posts` table; the schema text, the identity hash and the column
 * checks below must all describe the same table, or opening an existing file fails validation.
 */
public final class PostsDatabase_Impl extends PostsDatabase {
  public volatile PostDao postDao;

  @Override
  public b.w.a.c_2 a(p configuration) {
    // Version 1 is passed to the open helper; changing the schema without changing this number and
    // the hashes leaves installed databases failing the check in g.
    final y _openHelper = new y(configuration, new y.a_2(1) {
      @Override
      public void a(b.w.a.b_2 _db) {
        _db.b("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER NOT NULL, `date` TEXT, `title` TEXT, `authorName` TEXT, `link` TEXT, `type` TEXT, `categories` TEXT, `better_featured_image` TEXT, `excerpt` TEXT, `comment_count` INTEGER NOT NULL, `content` TEXT, `slug` TEXT, `next` TEXT, `previous` TEXT, `tag` TEXT, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which must match the first hash passed to the helper,
        // so an opened file can be compared with this schema.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '994600005fe0bbd823d6afcf10a92976')");
      }

      @Override
      public void b(b.w.a.b_2 _db) {
        // Dropping `posts` loses every cached post; the callbacks are then told so they can react.
        _db.b("DROP TABLE IF EXISTS `posts`");
        if (PostsDatabase_Impl.this.g != null) {
          int _size = PostsDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            PostsDatabase_Impl.this.g.get(_i).b();
          }
        }
      }

      @Override
      public void c(b.w.a.b_2 _db) {
        if (PostsDatabase_Impl.this.g != null) {
          int _size = PostsDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            PostsDatabase_Impl.this.g.get(_i).a();
          }
        }
      }

      @Override
      public void d(b.w.a.b_2 _db) {
        // The open database is stored before callbacks run, so any callback that queries sees a
        // usable handle.
        PostsDatabase_Impl.this.a_5 = _db;
        PostsDatabase_Impl.this.a(_db);
        if (PostsDatabase_Impl.this.g != null) {
          int _size = PostsDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            PostsDatabase_Impl.this.g.get(_i).c();
          }
        }
      }

      @Override
      public void e(b.w.a.b_2 _db) {
      }

      @Override
      public void f(b.w.a.b_2 _db) {
        a.a.b.b.a_2.a(_db);
      }

      @Override
      public y.b_2 g(b.w.a.b_2 _db) {
        // Each entry must match the CREATE TABLE statement: `id` is the only key column (position
        // 1), and only `id` and `comment_count` are NOT NULL.
        final HashMap<String, b.u.g0.b_2.a_2> _columnsPosts = new HashMap<String, b.u.g0.b_2.a_2>(15);
        _columnsPosts.put("id", new b.u.g0.b_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPosts.put("date", new b.u.g0.b_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsPosts.put("title", new b.u.g0.b_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPosts.put("authorName", new b.u.g0.b_2.a_2("authorName", "TEXT", false, 0, null, 1));
        _columnsPosts.put("link", new b.u.g0.b_2.a_2("link", "TEXT", false, 0, null, 1));
        _columnsPosts.put("type", new b.u.g0.b_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsPosts.put("categories", new b.u.g0.b_2.a_2("categories", "TEXT", false, 0, null, 1));
        _columnsPosts.put("better_featured_image", new b.u.g0.b_2.a_2("better_featured_image", "TEXT", false, 0, null, 1));
        _columnsPosts.put("excerpt", new b.u.g0.b_2.a_2("excerpt", "TEXT", false, 0, null, 1));
        _columnsPosts.put("comment_count", new b.u.g0.b_2.a_2("comment_count", "INTEGER", true, 0, null, 1));
        _columnsPosts.put("content", new b.u.g0.b_2.a_2("content", "TEXT", false, 0, null, 1));
        _columnsPosts.put("slug", new b.u.g0.b_2.a_2("slug", "TEXT", false, 0, null, 1));
        _columnsPosts.put("next", new b.u.g0.b_2.a_2("next", "TEXT", false, 0, null, 1));
        _columnsPosts.put("previous", new b.u.g0.b_2.a_2("previous", "TEXT", false, 0, null, 1));
        _columnsPosts.put("tag", new b.u.g0.b_2.a_2("tag", "TEXT", false, 0, null, 1));
        final HashSet<b.u.g0.b_2.b_3> _foreignKeysPosts = new HashSet<b.u.g0.b_2.b_3>(0);
        final HashSet<b.u.g0.b_2.d_2> _indicesPosts = new HashSet<b.u.g0.b_2.d_2>(0);
        final b.u.g0.b_2 _infoPosts = new b.u.g0.b_2("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        final b.u.g0.b_2 _existingPosts = b.u.g0.b_2.a(_db, "posts");
        // Any difference in columns, keys or indices gives an invalid result whose message lists
        // the expected and the found table.
        if (! _infoPosts.equals(_existingPosts)) {
          return new y.b_2(false, "posts(com.obrador.models.post.Post).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        return new y.b_2(true, null);
      }
    }, "994600005fe0bbd823d6afcf10a92976", "b555a03da985ebce5e08098487dac287");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Checked only after the helper is built; a null context stops creation before any file is
    // opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.w.a.c_2.b_2 _sqliteConfig = new b.w.a.c_2.b_2(_context, _name, _openHelper, false);
    final b.w.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public v d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new v(this, _shadowTablesMap, _viewTables, "posts");
  }

  @Override
  public PostDao getPostDao() {
    // Double-checked creation: the volatile field lets later calls skip the lock, and the re-check
    // under the lock keeps two threads from each building a DAO.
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
  public Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty converter list.
    _typeConvertersMap.put(PostDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
