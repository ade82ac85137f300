package com.obrador.database;

import android.content.Context;

import app.db.dao.PostDao;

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
 * One table, posts, at version 1. This class holds no DAO field or accessor.
 */
public final class OfflinePostsDatabase_Impl extends OfflinePostsDatabase {
    @Override
    public b.w.a.c_2 a(p configuration) {
        y openHelper = new y(configuration, new y.a_2(1) {
            public void a(b.w.a.b_2 db) {
                // id is a plain primary key without AUTOINCREMENT, so ids come from whoever
                // inserts the row. comment_count is the only other NOT NULL column.
                db.b("CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER NOT NULL, `date` TEXT, `title` TEXT, `authorName` TEXT, `link` TEXT, `type` TEXT, `categories` TEXT, `better_featured_image` TEXT, `excerpt` TEXT, `comment_count` INTEGER NOT NULL, `content` TEXT, `slug` TEXT, `next` TEXT, `previous` TEXT, `tag` TEXT, PRIMARY KEY(`id`))");
                db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed after this callback.
                db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '994600005fe0bbd823d6afcf10a92976')");
            }

            public void b(b.w.a.b_2 db) {
                // The table is dropped before the callbacks run. If g is null, no callback runs.
                db.b("DROP TABLE IF EXISTS `posts`");
                List callbacks = OfflinePostsDatabase_Impl.this.g;
                if(callbacks != null) {
                    Iterator iterator = OfflinePostsDatabase_Impl.this.g.iterator();

                    while(iterator.hasNext()) {
                        x.b_2 callback = (x.b_2)iterator.next();
                        callback.b();
                    }
                }

            }

            public void c(b.w.a.b_2 db) {
                List callbacks = OfflinePostsDatabase_Impl.this.g;
                if(callbacks != null) {
                    Iterator iterator = OfflinePostsDatabase_Impl.this.g.iterator();

                    while(iterator.hasNext()) {
                        x.b_2 callback = (x.b_2)iterator.next();
                        callback.a();
                    }
                }

            }

            public void d(b.w.a.b_2 db) {
                // The database is stored and passed to a(db) before any callback is notified.
                OfflinePostsDatabase_Impl.this.a_5 = db;
                OfflinePostsDatabase_Impl.this.a(db);
                if(OfflinePostsDatabase_Impl.this.g != null) {
                    Iterator iterator = OfflinePostsDatabase_Impl.this.g.iterator();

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
                // The capacity of 15 matches the fifteen columns. Only id and comment_count are
                // marked required, matching the NOT NULL columns above.
                HashMap columns = new HashMap(15);
                columns.put("id", new b.u.g0.b_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                columns.put("date", new b.u.g0.b_2.a_2("date", "TEXT", false, 0, (String)null, 1));
                columns.put("title", new b.u.g0.b_2.a_2("title", "TEXT", false, 0, (String)null, 1));
                columns.put("authorName", new b.u.g0.b_2.a_2("authorName", "TEXT", false, 0, (String)null, 1));
                columns.put("link", new b.u.g0.b_2.a_2("link", "TEXT", false, 0, (String)null, 1));
                columns.put("type", new b.u.g0.b_2.a_2("type", "TEXT", false, 0, (String)null, 1));
                columns.put("categories", new b.u.g0.b_2.a_2("categories", "TEXT", false, 0, (String)null, 1));
                columns.put("better_featured_image", new b.u.g0.b_2.a_2("better_featured_image", "TEXT", false, 0, (String)null, 1));
                columns.put("excerpt", new b.u.g0.b_2.a_2("excerpt", "TEXT", false, 0, (String)null, 1));
                columns.put("comment_count", new b.u.g0.b_2.a_2("comment_count", "INTEGER", true, 0, (String)null, 1));
                columns.put("content", new b.u.g0.b_2.a_2("content", "TEXT", false, 0, (String)null, 1));
                columns.put("slug", new b.u.g0.b_2.a_2("slug", "TEXT", false, 0, (String)null, 1));
                columns.put("next", new b.u.g0.b_2.a_2("next", "TEXT", false, 0, (String)null, 1));
                columns.put("previous", new b.u.g0.b_2.a_2("previous", "TEXT", false, 0, (String)null, 1));
                columns.put("tag", new b.u.g0.b_2.a_2("tag", "TEXT", false, 0, (String)null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                b.u.g0.b_2 expected = new b.u.g0.b_2("posts", columns, foreignKeys, indices);
                b.u.g0.b_2 existing = b.u.g0.b_2.a(db, "posts");
                String message;
                // On a mismatch the method returns false, with the expected and found shapes in
                // the message.
                if(!expected.equals(existing)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("posts(com.obrador.models.post.Post).\n Expected:\n");
                    builder.append(expected);
                    builder.append("\n Found:\n");
                    builder.append(existing);
                    message = builder.toString();
                    return new y.b_2(false, message);
                } else {
                    return new y.b_2(true, (String)null);
                }
            }
        }, "994600005fe0bbd823d6afcf10a92976", "b555a03da985ebce5e08098487dac287");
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
        // Only posts is listed, and there are no shadow or view tables.
        return new v(this, shadowTables, viewTables, new String[]{"posts"});
    }

    public Map<Class<?>, List<Class<?>>> i() {
        HashMap typeConverters = new HashMap();
        // PostDao is listed with no type converters.
        typeConverters.put(PostDao.class, Collections.emptyList());
        return typeConverters;
    }
}
