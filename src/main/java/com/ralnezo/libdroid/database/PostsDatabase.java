/*
 * Hands out one shared PostsDatabase, built on first request from the application context under
 * the name offline-posts. destroyInstance clears the reference, so the next call builds a new
 * instance.
 */
package com.ralnezo.libdroid.database;

import android.content.Context;

import com.ralnezo.libdroid.database.dao.PostsDao;

import unnamed.mc1;
import unnamed.nc1;

public abstract class PostsDatabase extends nc1 {

    private static PostsDatabase INSTANCE;

    public abstract PostsDao postsDao();

    public static synchronized PostsDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = (PostsDatabase) mc1.a(context.getApplicationContext(), PostsDatabase.class, "offline-posts").b();
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }
}
