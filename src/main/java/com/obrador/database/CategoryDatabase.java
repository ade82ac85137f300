package com.obrador.database;

import android.content.Context;

import app.db.dao.CategoryDao;

import b.u.x;

public abstract class CategoryDatabase extends x {

    public static CategoryDatabase instance;

    /**
     * The first call builds the instance on the "categories" file. Every later call returns that
     * same instance and ignores its context.
     */
    public static CategoryDatabase getInstance(Context context) {
        if (instance == null) {
            instance = a.a.b.b.a_2.a(context, CategoryDatabase.class, "categories").a();
        }
        return instance;
    }

    public abstract CategoryDao categoryDao();
}
