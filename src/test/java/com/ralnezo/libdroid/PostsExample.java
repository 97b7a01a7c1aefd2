/*
 * Runs both databases end to end and prints what it finds. It opens the shared offline-posts
 * database, puts two rows in Posts through the raw handle, clears every table from a worker thread
 * and releases the shared instance. It then builds a PostDatabase over the file post-example, adds
 * one Post and two Notifications pointing at it, and prints the notifications. It clears both
 * tables the same way, printing row counts before and after each clear.
 */
package com.ralnezo.libdroid;

import android.content.Context;
import android.database.Cursor;

import com.ralnezo.libdroid.database.PostDatabase;
import com.ralnezo.libdroid.database.PostsDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import unnamed.mc1;
import unnamed.nc1;
import unnamed.q60;

/** The example: run with mvn test -Dtest=PostsExample. */
@RunWith(RobolectricTestRunner.class)
public class PostsExample {

  @Test
  public void run() throws Exception {
    Context context = RuntimeEnvironment.getApplication();

    PostsDatabase posts = PostsDatabase.getAppDatabase(context);
    System.out.println("offline-posts opened, DAO: " + posts.postsDao());
    q60 db = posts.getOpenHelper().z();
    db.c("INSERT INTO Posts (id, title, comment_count, author_id, post_views, comment_status) VALUES (?, ?, 0, 7, 0, 1)", 1, "First post");
    db.c("INSERT INTO Posts (id, title, comment_count, author_id, post_views, comment_status) VALUES (?, ?, 0, 7, 0, 1)", 2, "Second post");
    System.out.println("Posts rows before clearing: " + count(db, "Posts"));
    clearOffMainThread(posts);
    System.out.println("Posts rows after clearing: " + count(db, "Posts"));
    // Releasing the shared instance means a later getAppDatabase call builds a new one, as
    // DatabasesTest checks.
    PostsDatabase.destroyInstance();

    PostDatabase post = (PostDatabase) mc1.a(context, PostDatabase.class, "post-example").b();
    System.out.println("PostDatabase opened, DAOs: " + post.postsDao() + ", " + post.notificationDao());
    db = post.getOpenHelper().z();
    db.c("INSERT INTO Post (id, title, commentCount, author, featuredMedia, sticky) VALUES (?, ?, 0, 7, 0, 0)", 10, "A post");
    for (String title : new String[] {"New comment", "New post"}) {
      // Notification ids are left out so the table assigns them; both rows point at post 10,
      // inserted just above.
      db.c("INSERT INTO Notification (title, postId) VALUES (?, ?)", title, 10);
    }
    try (Cursor cursor = db.k("SELECT id, title FROM Notification")) {
      while (cursor.moveToNext()) {
        System.out.println("Notification id " + cursor.getLong(0) + ": " + cursor.getString(1));
      }
    }
    System.out.println("Post rows before clearing: " + count(db, "Post") + ", Notification rows: " + count(db, "Notification"));
    clearOffMainThread(post);
    System.out.println("Post rows after clearing: " + count(db, "Post") + ", Notification rows: " + count(db, "Notification"));
  }

  private static void clearOffMainThread(nc1 database) throws Exception {
    // clearAllTables throws IllegalStateException on the main thread, which the test runs on, so
    // it goes to a one-thread executor; get() waits for it and passes on any failure.
    Executors.newSingleThreadExecutor().submit(database::clearAllTables).get();
  }

  private static long count(q60 db, String table) {
    // The table name is joined into the SQL because parameters can only bind values; callers pass
    // fixed names.
    try (Cursor cursor = db.k("SELECT count(*) FROM " + table)) {
      cursor.moveToFirst();
      return cursor.getLong(0);
    }
  }
}
