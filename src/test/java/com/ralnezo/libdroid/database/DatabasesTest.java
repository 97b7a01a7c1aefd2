package com.ralnezo.libdroid.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import unnamed.mc1;
import unnamed.q60;

@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @After
  public void destroyInstance() {
    PostsDatabase.destroyInstance();
  }

  private PostDatabase postDatabase() {
    return (PostDatabase) mc1.a(context, PostDatabase.class, "post").b();
  }

  private static String query(q60 db, String sql) {
    try (Cursor cursor = db.k(sql)) {
      StringBuilder rows = new StringBuilder();
      while (cursor.moveToNext()) {
        rows.append(rows.length() == 0 ? "" : ",").append(cursor.getString(0));
      }
      return rows.toString();
    }
  }

  private static void clearOffMainThread(unnamed.nc1 database) throws Exception {
    Executors.newSingleThreadExecutor().submit(database::clearAllTables).get();
  }

  @Test
  public void getAppDatabaseKeepsOneInstanceUntilDestroyed() {
    PostsDatabase first = PostsDatabase.getAppDatabase(context);
    assertSame(first, PostsDatabase.getAppDatabase(context));
    PostsDatabase.destroyInstance();
    assertNotSame(first, PostsDatabase.getAppDatabase(context));
  }

  @Test
  public void eachDaoIsHandedOutOnce() {
    PostsDatabase posts = PostsDatabase.getAppDatabase(context);
    assertSame(posts.postsDao(), posts.postsDao());
    PostDatabase post = postDatabase();
    assertSame(post.postsDao(), post.postsDao());
    assertSame(post.notificationDao(), post.notificationDao());
  }

  @Test
  public void openingCreatesTablesAndStoresIdentityHash() {
    q60 posts = PostsDatabase.getAppDatabase(context).getOpenHelper().z();
    assertEquals("Posts,room_master_table", query(posts,
        "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name <> 'android_metadata' ORDER BY name"));
    assertEquals("8b86a4ef37d9ec2c52792748fda0d273", query(posts, "SELECT identity_hash FROM room_master_table WHERE id = 42"));
    q60 post = postDatabase().getOpenHelper().z();
    assertEquals("Notification,Post,room_master_table", query(post,
        "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name <> 'android_metadata' ORDER BY name"));
    assertEquals("351a3459a8054e67e00dacb2c6994c1c", query(post, "SELECT identity_hash FROM room_master_table WHERE id = 42"));
  }

  @Test
  public void clearAllTablesEmptiesEveryTableOffTheMainThreadOnly() throws Exception {
    PostsDatabase posts = PostsDatabase.getAppDatabase(context);
    q60 postsDb = posts.getOpenHelper().z();
    postsDb.c("INSERT INTO Posts (id, comment_count, author_id, post_views, comment_status) VALUES (1, 0, 0, 0, 0)");
    PostDatabase post = postDatabase();
    q60 postDb = post.getOpenHelper().z();
    postDb.c("INSERT INTO Post (id, commentCount, author, featuredMedia, sticky) VALUES (1, 0, 0, 0, 0)");
    postDb.c("INSERT INTO Notification (postId) VALUES (1)");

    assertThrows(IllegalStateException.class, posts::clearAllTables);
    assertThrows(IllegalStateException.class, post::clearAllTables);
    assertEquals("1", query(postsDb, "SELECT count(*) FROM Posts"));
    assertEquals("1", query(postDb, "SELECT count(*) FROM Notification"));

    clearOffMainThread(posts);
    clearOffMainThread(post);
    assertEquals("0", query(postsDb, "SELECT count(*) FROM Posts"));
    assertEquals("0,0", query(postDb, "SELECT count(*) FROM Post UNION ALL SELECT count(*) FROM Notification"));
  }

  @Test
  public void notificationIdsAreGeneratedWhilePostIdsCollide() {
    q60 db = postDatabase().getOpenHelper().z();
    db.c("INSERT INTO Notification (postId) VALUES (1)");
    db.c("INSERT INTO Notification (postId) VALUES (1)");
    assertEquals("1,2", query(db, "SELECT id FROM Notification ORDER BY id"));
    db.c("INSERT INTO Post (id, commentCount, author, featuredMedia, sticky) VALUES (5, 0, 0, 0, 0)");
    assertThrows(SQLiteConstraintException.class,
        () -> db.c("INSERT INTO Post (id, commentCount, author, featuredMedia, sticky) VALUES (5, 0, 0, 0, 0)"));
  }
}
