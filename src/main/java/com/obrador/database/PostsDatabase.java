/*
 * Gives the app one shared Room database, stored in the file "posts", reached through postDao() or
 * its alias postsDao().
 */
package com.obrador.database;

import android.content.Context;

import app.db.dao.PostDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class PostsDatabase extends RoomDatabase {
    public static PostsDatabase instance;

    public static synchronized PostsDatabase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context, so the cached instance does not keep the caller's
            // context alive.
            instance = Room.databaseBuilder(context.getApplicationContext(), PostsDatabase.class, "posts")
                    .build();
        }
        return instance;
    }


    public abstract PostDao postDao();

    /** The same DAO under the name the post screen calls. */
    public PostDao postsDao() {
        return postDao();
    }
}
