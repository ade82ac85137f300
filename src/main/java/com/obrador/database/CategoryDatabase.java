/*
 * Gives the app one shared Room database, stored in the file "categories", whose category DAO is
 * read through categoryDao().
 */
package com.obrador.database;

import android.content.Context;

import app.db.dao.CategoryDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class CategoryDatabase extends RoomDatabase {

    public static CategoryDatabase instance;

    /**
     * Synchronized, so only one instance is ever built. Later calls return that instance whatever
     * context they pass.
     */
    public static synchronized CategoryDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context, CategoryDatabase.class, "categories").build();
        }
        return instance;
    }

    public abstract CategoryDao categoryDao();
}
