package com.obrador.database;

import android.content.Context;

import app.db.dao.CategoryDao;
import app.db.dao.CategoryDaoImpl;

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
 * Two tables, categories and sections, share one database file and one identity hash at version 1.
 */
public final class CategoryDatabase_Impl extends CategoryDatabase {

    public volatile CategoryDao categoryDao;

    @Override
    public b.w.a.c_2 a(p configuration) {
        y openHelper = new y(configuration, new y.a_2(1) {
            public void a(b.w.a.b_2 db) {
                // Only parent, count and id are NOT NULL. The column map in g marks exactly these
                // three as required.
                db.b("CREATE TABLE IF NOT EXISTS `categories` (`parent` INTEGER NOT NULL, `cmb2` TEXT, `count` INTEGER NOT NULL, `link` TEXT, `name` TEXT, `description` TEXT, `id` INTEGER NOT NULL, `taxonomy` TEXT, `slug` TEXT, PRIMARY KEY(`id`))");
                // `order` is quoted because ORDER is an SQL keyword. Without the backticks the
                // statement fails to parse.
                db.b("CREATE TABLE IF NOT EXISTS `sections` (`name` TEXT, `id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `order` INTEGER NOT NULL, `img` TEXT, PRIMARY KEY(`id`))");
                db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, and INSERT OR REPLACE keeps it a single row. The
                // same hash is passed as the first string after this callback.
                db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e0d3ddbc63b6f4843b60b0bdfb2fc655')");
            }

            public void b(b.w.a.b_2 db) {
                // Both tables are dropped before the callbacks run. If g is null, no callback
                // runs.
                db.b("DROP TABLE IF EXISTS `categories`");
                db.b("DROP TABLE IF EXISTS `sections`");
                List callbacks = CategoryDatabase_Impl.this.g;
                if(callbacks != null) {
                    Iterator iterator = CategoryDatabase_Impl.this.g.iterator();

                    while(iterator.hasNext()) {
                        x.b_2 callback = (x.b_2)iterator.next();
                        callback.b();
                    }
                }

            }

            public void c(b.w.a.b_2 db) {
                List callbacks = CategoryDatabase_Impl.this.g;
                if(callbacks != null) {
                    Iterator iterator = CategoryDatabase_Impl.this.g.iterator();

                    while(iterator.hasNext()) {
                        x.b_2 callback = (x.b_2)iterator.next();
                        callback.a();
                    }
                }

            }

            public void d(b.w.a.b_2 db) {
                // The database is stored and passed to a(db) before any callback is notified, so
                // the callbacks run after both steps.
                CategoryDatabase_Impl.this.a_5 = db;
                CategoryDatabase_Impl.this.a(db);
                if(CategoryDatabase_Impl.this.g != null) {
                    Iterator iterator = CategoryDatabase_Impl.this.g.iterator();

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
                // This is the expected shape of categories: nine columns, with id alone at key
                // position 1, and no foreign keys or indices. If it differs, the method returns
                // false with both shapes in the message, and sections is never checked.
                HashMap columns = new HashMap(9);
                columns.put("parent", new b.u.g0.b_2.a_2("parent", "INTEGER", true, 0, (String)null, 1));
                columns.put("cmb2", new b.u.g0.b_2.a_2("cmb2", "TEXT", false, 0, (String)null, 1));
                columns.put("count", new b.u.g0.b_2.a_2("count", "INTEGER", true, 0, (String)null, 1));
                columns.put("link", new b.u.g0.b_2.a_2("link", "TEXT", false, 0, (String)null, 1));
                columns.put("name", new b.u.g0.b_2.a_2("name", "TEXT", false, 0, (String)null, 1));
                columns.put("description", new b.u.g0.b_2.a_2("description", "TEXT", false, 0, (String)null, 1));
                columns.put("id", new b.u.g0.b_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                columns.put("taxonomy", new b.u.g0.b_2.a_2("taxonomy", "TEXT", false, 0, (String)null, 1));
                columns.put("slug", new b.u.g0.b_2.a_2("slug", "TEXT", false, 0, (String)null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                b.u.g0.b_2 expected = new b.u.g0.b_2("categories", columns, foreignKeys, indices);
                b.u.g0.b_2 existing = b.u.g0.b_2.a(db, "categories");
                String message;
                if(!expected.equals(existing)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("categories(com.obrador.models.category.Category).\n Expected:\n");
                    builder.append(expected);
                    builder.append("\n Found:\n");
                    builder.append(existing);
                    message = builder.toString();
                    return new y.b_2(false, message);
                } else {
                    // This branch is reached only when categories matches. Sections must also
                    // match for the result to be true.
                    HashMap sectionColumns = new HashMap(5);
                    sectionColumns.put("name", new b.u.g0.b_2.a_2("name", "TEXT", false, 0, (String)null, 1));
                    // In sections, id, enabled and order are required, matching their NOT NULL in
                    // the create statement.
                    sectionColumns.put("id", new b.u.g0.b_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                    sectionColumns.put("enabled", new b.u.g0.b_2.a_2("enabled", "INTEGER", true, 0, (String)null, 1));
                    sectionColumns.put("order", new b.u.g0.b_2.a_2("order", "INTEGER", true, 0, (String)null, 1));
                    sectionColumns.put("img", new b.u.g0.b_2.a_2("img", "TEXT", false, 0, (String)null, 1));
                    HashSet sectionForeignKeys = new HashSet(0);
                    HashSet sectionIndices = new HashSet(0);
                    b.u.g0.b_2 expectedSections = new b.u.g0.b_2("sections", sectionColumns, sectionForeignKeys, sectionIndices);
                    b.u.g0.b_2 existingSections = b.u.g0.b_2.a(db, "sections");
                    if(!expectedSections.equals(existingSections)) {
                        StringBuilder sectionsBuilder = new StringBuilder();
                        sectionsBuilder.append("sections(com.obrador.models.category.Sections).\n Expected:\n");
                        sectionsBuilder.append(expectedSections);
                        sectionsBuilder.append("\n Found:\n");
                        sectionsBuilder.append(existingSections);
                        message = sectionsBuilder.toString();
                        return new y.b_2(false, message);
                    } else {
                        return new y.b_2(true, (String)null);
                    }
                }
            }
        }, "e0d3ddbc63b6f4843b60b0bdfb2fc655", "3a9a513a6489cb58be4ae6ae2ad335ec");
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
        // Both created tables are listed. There are no shadow or view tables.
        return new v(this, shadowTables, viewTables, new String[]{"categories", "sections"});
    }

    public Map<Class<?>, List<Class<?>>> i() {
        HashMap typeConverters = new HashMap();
        // CategoryDao has no type converters.
        typeConverters.put(CategoryDao.class, Collections.emptyList());
        return typeConverters;
    }

    /**
     * This is double-checked creation. The volatile field lets the unlocked read see a fully built
     * DAO. The second check inside the lock stops two threads from each building one.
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
}
