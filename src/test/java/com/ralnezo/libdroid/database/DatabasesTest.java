/*
 * Checks, under Robolectric, how PostsDatabase and PostDatabase open, share instances, clear and
 * validate their files. Tests reach each file through getOpenHelper().z() and read it with raw SQL
 * via query(). alter() closes a database and rewrites its file with the plain Android API, so the
 * next open meets a changed schema, hash or version. The shared PostsDatabase is released after
 * every test so that no test sees another's instance.
 */
package com.ralnezo.libdroid.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.mc1;
import unnamed.nc1;
import unnamed.q60;

@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
  /**
   * Lists user tables, leaving out SQLite's own and android_metadata, sorted so that one joined
   * string can be compared.
   */
  private static final String TABLES =
      "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name <> 'android_metadata' ORDER BY name";

  private final Context context = RuntimeEnvironment.getApplication();

  @After
  public void destroyInstance() {
    PostsDatabase.destroyInstance();
  }

  /**
   * Every call builds a new PostDatabase over the same file post, which lets a test reopen that
   * file after alter().
   */
  private PostDatabase postDatabase() {
    return (PostDatabase) mc1.a(context, PostDatabase.class, "post").b();
  }

  /** Opens the database, so that its file is made and checked, closes it and changes the file by hand. */
  private void alter(nc1 database, String file, int version, String... statements) {
    database.getOpenHelper().z();
    database.getOpenHelper().close();
    // Mode 0 is MODE_PRIVATE; these edits go straight to the file, without the database's own open
    // callbacks.
    try (SQLiteDatabase db = context.openOrCreateDatabase(file, 0, null)) {
      for (String statement : statements) {
        db.execSQL(statement);
      }
      // The version set here decides whether the next open sees a version change: the tests treat
      // 1 as current for offline-posts and 2 for post, so writing 1 to post forces a rebuild.
      db.setVersion(version);
    }
  }

  private static String query(q60 db, String sql) {
    try (Cursor cursor = db.k(sql)) {
      StringBuilder rows = new StringBuilder();
      while (cursor.moveToNext()) {
        // Joins the first column of each row with commas: ids 1 and 2 give "1,2", and no rows give
        // an empty string.
        rows.append(rows.length() == 0 ? "" : ",").append(cursor.getString(0));
      }
      return rows.toString();
    }
  }

  private static void clearOffMainThread(nc1 database) throws Exception {
    Executors.newSingleThreadExecutor().submit(database::clearAllTables).get();
  }

  @Test
  public void getAppDatabaseKeepsOneInstanceUntilDestroyed() throws Exception {
    PostsDatabase first = PostsDatabase.getAppDatabase(context);
    assertSame(first, PostsDatabase.getAppDatabase(context));
    PostsDatabase.destroyInstance();
    assertNotSame(first, PostsDatabase.getAppDatabase(context));

    // Two threads that call first at once share one instance.
    ExecutorService pool = Executors.newFixedThreadPool(2);
    // The barrier lets both tasks call getAppDatabase at the same moment on a released instance;
    // releasing it in each of the 50 rounds gives a race during creation many chances to show.
    CyclicBarrier together = new CyclicBarrier(2);
    Callable<PostsDatabase> call = () -> {
      together.await();
      return PostsDatabase.getAppDatabase(context);
    };
    for (int round = 0; round < 50; round++) {
      PostsDatabase.destroyInstance();
      Future<PostsDatabase> one = pool.submit(call);
      Future<PostsDatabase> other = pool.submit(call);
      assertSame(one.get(), other.get());
    }
  }

  @Test
  public void eachDaoIsHandedOutOnce() {
    PostsDatabase posts = PostsDatabase.getAppDatabase(context);
    // Each DAO accessor must return the same object on every call, for each database.
    assertSame(posts.postsDao(), posts.postsDao());
    PostDatabase post = postDatabase();
    assertSame(post.postsDao(), post.postsDao());
    assertSame(post.notificationDao(), post.notificationDao());
  }

  @Test
  public void openingCreatesTablesAndStoresIdentityHash() {
    q60 posts = PostsDatabase.getAppDatabase(context).getOpenHelper().z();
    assertEquals("Posts,room_master_table", query(posts, TABLES));
    // Each file keeps its identity hash in room_master_table at id 42, and the value differs
    // between the two schemas.
    assertEquals("8b86a4ef37d9ec2c52792748fda0d273", query(posts, "SELECT identity_hash FROM room_master_table WHERE id = 42"));
    q60 post = postDatabase().getOpenHelper().z();
    assertEquals("Notification,Post,room_master_table", query(post, TABLES));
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

    // The test thread is Robolectric's main thread, so both calls throw, and the counts of 1 show
    // that no rows were removed.
    assertThrows(IllegalStateException.class, posts::clearAllTables);
    assertThrows(IllegalStateException.class, post::clearAllTables);
    assertEquals("1", query(postsDb, "SELECT count(*) FROM Posts"));
    assertEquals("1", query(postDb, "SELECT count(*) FROM Notification"));

    clearOffMainThread(posts);
    clearOffMainThread(post);
    assertEquals("0", query(postsDb, "SELECT count(*) FROM Posts"));
    // UNION ALL keeps both counts; UNION would fold the two zeros into one row and give "0".
    assertEquals("0,0", query(postDb, "SELECT count(*) FROM Post UNION ALL SELECT count(*) FROM Notification"));
  }

  @Test
  public void notificationIdsAreGeneratedWhilePostIdsCollide() {
    q60 db = postDatabase().getOpenHelper().z();
    // Notification ids are left out and come back as 1 and 2, so the table generates them; Post
    // ids are given, so a second 5 breaks the primary key.
    db.c("INSERT INTO Notification (postId) VALUES (1)");
    db.c("INSERT INTO Notification (postId) VALUES (1)");
    assertEquals("1,2", query(db, "SELECT id FROM Notification ORDER BY id"));
    db.c("INSERT INTO Post (id, commentCount, author, featuredMedia, sticky) VALUES (5, 0, 0, 0, 0)");
    assertThrows(SQLiteConstraintException.class,
        () -> db.c("INSERT INTO Post (id, commentCount, author, featuredMedia, sticky) VALUES (5, 0, 0, 0, 0)"));
  }

  @Test
  public void openingChecksEachTableAgainstItsCreateStatement() {
    // Setting version 1 without edits leaves the file current, so the reopen below starts from a
    // file that passes.
    alter(PostsDatabase.getAppDatabase(context), "offline-posts", 1);
    PostsDatabase.destroyInstance();
    // The file that matches opens again before it is changed.
    alter(PostsDatabase.getAppDatabase(context), "offline-posts", 1, "ALTER TABLE Posts DROP COLUMN comment_status",
        "ALTER TABLE Posts ADD COLUMN comment_status TEXT");
    PostsDatabase.destroyInstance();
    // Dropping comment_status and adding it back as TEXT changes its type, so the open fails with
    // a message that names the table with its class and shows the TEXT column.
    IllegalStateException posts = assertThrows(IllegalStateException.class,
        () -> PostsDatabase.getAppDatabase(context).getOpenHelper().z());
    assertTrue(posts.getMessage(), posts.getMessage().contains("Posts(com.ralnezo.libdroid.model.posts.Posts).\n Expected:\n"));
    assertTrue(posts.getMessage(), posts.getMessage().contains("name='comment_status', type='TEXT'"));

    // An index the schema does not declare also fails the check, here for Notification; version 2
    // is current for post, so no rebuild removes the index first.
    alter(postDatabase(), "post", 2, "CREATE INDEX notification_post ON Notification (postId)");
    IllegalStateException notification = assertThrows(IllegalStateException.class,
        () -> postDatabase().getOpenHelper().z());
    assertTrue(notification.getMessage(), notification.getMessage().contains("Notification(com.ralnezo.libdroid.model.notification.Notification)"));
  }

  @Test
  public void openingAcceptsEitherIdentityHashOnly() {
    PostsDatabase posts = PostsDatabase.getAppDatabase(context);
    // This second hash is accepted as well as the current one, since the open passes; any other
    // value, as 'changed' shows, fails with a message about a schema change without a new version.
    alter(posts, "offline-posts", 1, "UPDATE room_master_table SET identity_hash = 'ae2c5a23deb14a890be84f25aaa8e048'");
    posts.getOpenHelper().z();
    alter(posts, "offline-posts", 1, "UPDATE room_master_table SET identity_hash = 'changed'");
    IllegalStateException e = assertThrows(IllegalStateException.class, () -> posts.getOpenHelper().z());
    assertTrue(e.getMessage(), e.getMessage().contains("without a new version"));
  }

  @Test
  public void fileAtAnotherVersionIsRebuilt() {
    // Version 1 is not post's version, so opening rebuilds the tables: the notification row is
    // gone and the current hash replaces 'version 1'.
    alter(postDatabase(), "post", 1, "INSERT INTO Notification (postId) VALUES (1)",
        "UPDATE room_master_table SET identity_hash = 'version 1'");
    q60 db = postDatabase().getOpenHelper().z();
    assertEquals("0", query(db, "SELECT count(*) FROM Notification"));
    assertEquals("351a3459a8054e67e00dacb2c6994c1c", query(db, "SELECT identity_hash FROM room_master_table"));
  }
}
