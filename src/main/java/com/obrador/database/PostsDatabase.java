package com.obrador.database;

import android.content.Context;

import app.db.dao.PostDao;

import b.u.x;

public abstract class PostsDatabase extends x {
    public static PostsDatabase instance;

    /**
     * The application context is used, so the shared instance keeps no reference to the caller's
     * context. Later calls return the same instance built on the "posts" file.
     */
    public static PostsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = a.a.b.b.a_2.a(context.getApplicationContext(), PostsDatabase.class, "posts")
                    .a();
        }
        return instance;
    }


    public abstract PostDao postDao();
}
