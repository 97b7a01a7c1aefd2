package com.ralnezo.libdroid.database;

import com.ralnezo.libdroid.database.dao.NotificationDao;
import com.ralnezo.libdroid.database.dao.PostDao;

import unnamed.nc1;

/**
 * Holds the Post and Notification tables. A caller builds it with
 * mc1.a(context, PostDatabase.class, fileName).b().
 */
public abstract class PostDatabase extends nc1 {

    public abstract PostDao postsDao();

    public abstract NotificationDao notificationDao();
}
