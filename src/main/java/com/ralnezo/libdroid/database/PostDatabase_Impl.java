/*
 * Sets up the two-table database behind PostDatabase. An anonymous callback creates and drops the
 * Post and Notification tables. On open it stores the handle and passes it to
 * internalInitInvalidationTracker. On validation it compares each live table's columns with the
 * expected layout. createOpenHelper wires that callback and two fixed hash strings into a helper
 * built from the config's context and name. The DAO getters each build one instance lazily and
 * then reuse it, and clearAllTables empties both tables inside one transaction.
 */
package com.ralnezo.libdroid.database;

import android.content.Context;

import com.ralnezo.libdroid.database.dao.NotificationDao;
import com.ralnezo.libdroid.database.dao.NotificationDao_Impl;
import com.ralnezo.libdroid.database.dao.PostDao;
import com.ralnezo.libdroid.database.dao.PostDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.oc1;
import unnamed.ol1;
import unnamed.pl1;
import unnamed.pr;
import unnamed.q60;
import unnamed.vm1;
import unnamed.yq;
import unnamed.zh0;

public final class PostDatabase_Impl extends PostDatabase {
  /**
   * Assigned at most once by postsDao; volatile so the unlocked read in that getter sees a fully
   * built instance written by another thread.
   */
  private volatile PostDao _postDao;

  /**
   * Assigned at most once by notificationDao, under the same volatile and double-check rules as
   * _postDao.
   */
  private volatile NotificationDao _notificationDao;

  @Override
  public pl1 createOpenHelper(final pr config) {
    // The first hash string passed after this callback is the same value that createAllTables
    // writes into room_master_table, so the two must be changed together.
    final oc1 _openCallback = new oc1(config, new oc1.a(2) {
      @Override
      public void createAllTables(final ol1 _db) {
        // Post uses a plain INTEGER primary key on id with no AUTOINCREMENT, so ids come from the
        // caller. Every INTEGER column here is NOT NULL, while every TEXT column may hold null.
        _db.c("CREATE TABLE IF NOT EXISTS `Post` (`date` TEXT, `template` TEXT, `authorName` TEXT, `commentCount` INTEGER NOT NULL, `content` TEXT, `author` INTEGER NOT NULL, `link` TEXT, `format` TEXT, `type` TEXT, `title` TEXT, `featuredImgUrl` TEXT, `commentStatus` TEXT, `featuredMedia` INTEGER NOT NULL, `pingStatus` TEXT, `sticky` INTEGER NOT NULL, `modified` TEXT, `id` INTEGER NOT NULL, `slug` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        // Unlike Post, Notification takes its id from AUTOINCREMENT, so rows can be inserted
        // without one. Apart from id, postId is the only NOT NULL column.
        _db.c("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `type` TEXT, `image` TEXT, `postId` INTEGER NOT NULL, `url` TEXT, `timestamp` TEXT, `msgTitle` TEXT, `msgBody` TEXT)");
        // room_master_table keeps a single row with id 42. INSERT OR REPLACE overwrites that row
        // on a repeat run instead of adding a second one.
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '351a3459a8054e67e00dacb2c6994c1c')");
      }

      @Override
      public void dropAllTables(final ol1 _db) {
        // Only the two data tables are dropped; room_master_table is left in place.
        _db.c("DROP TABLE IF EXISTS `Post`");
        _db.c("DROP TABLE IF EXISTS `Notification`");
        if (PostDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PostDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PostDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final ol1 _db) {
        if (PostDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PostDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PostDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final ol1 _db) {
        // The handle is stored first, so the tracker setup and callbacks that follow run with
        // mDatabase already set.
        PostDatabase_Impl.this.mDatabase = _db;
        PostDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PostDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PostDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PostDatabase_Impl.this.mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final ol1 _db) {
        yq.a(_db);
      }

      @Override
      public void onPostMigrate(final ol1 _db) {
      }

      @Override
      public oc1.b onValidateSchema(final ol1 _db) {
        // Expected Post layout, one entry per column of the CREATE statement (19 in all, matching
        // the map capacity). The first argument is 1 only for id, the primary key, and the last
        // flag is true exactly for the NOT NULL columns.
        final HashMap<String, vm1.a> _columnsPost = new HashMap<String, vm1.a>(19);
        _columnsPost.put("date", new vm1.a(0, 1, "date", "TEXT", null, false));
        _columnsPost.put("template", new vm1.a(0, 1, "template", "TEXT", null, false));
        _columnsPost.put("authorName", new vm1.a(0, 1, "authorName", "TEXT", null, false));
        _columnsPost.put("commentCount", new vm1.a(0, 1, "commentCount", "INTEGER", null, true));
        _columnsPost.put("content", new vm1.a(0, 1, "content", "TEXT", null, false));
        _columnsPost.put("author", new vm1.a(0, 1, "author", "INTEGER", null, true));
        _columnsPost.put("link", new vm1.a(0, 1, "link", "TEXT", null, false));
        _columnsPost.put("format", new vm1.a(0, 1, "format", "TEXT", null, false));
        _columnsPost.put("type", new vm1.a(0, 1, "type", "TEXT", null, false));
        _columnsPost.put("title", new vm1.a(0, 1, "title", "TEXT", null, false));
        _columnsPost.put("featuredImgUrl", new vm1.a(0, 1, "featuredImgUrl", "TEXT", null, false));
        _columnsPost.put("commentStatus", new vm1.a(0, 1, "commentStatus", "TEXT", null, false));
        _columnsPost.put("featuredMedia", new vm1.a(0, 1, "featuredMedia", "INTEGER", null, true));
        _columnsPost.put("pingStatus", new vm1.a(0, 1, "pingStatus", "TEXT", null, false));
        _columnsPost.put("sticky", new vm1.a(0, 1, "sticky", "INTEGER", null, true));
        _columnsPost.put("modified", new vm1.a(0, 1, "modified", "TEXT", null, false));
        _columnsPost.put("id", new vm1.a(1, 1, "id", "INTEGER", null, true));
        _columnsPost.put("slug", new vm1.a(0, 1, "slug", "TEXT", null, false));
        _columnsPost.put("status", new vm1.a(0, 1, "status", "TEXT", null, false));
        final HashSet _foreignKeysPost = new HashSet(0);
        final HashSet _indicesPost = new HashSet(0);
        final vm1 _infoPost = new vm1("Post", _columnsPost, _foreignKeysPost, _indicesPost);
        final vm1 _existingPost = vm1.a(_db, "Post");
        // Validation stops at the first mismatch, so when Post differs, Notification is never
        // checked. For example, if the file's Post table lacks slug, the result is false with a
        // message naming the table, its model class, and the expected and found layouts.
        if (!_infoPost.equals(_existingPost)) {
          return new oc1.b("Post(com.ralnezo.libdroid.model.post.Post).\n"
                  + " Expected:\n" + _infoPost + "\n"
                  + " Found:\n" + _existingPost, false);
        }
        // Same check for Notification: nine columns, with id as the only entry whose first
        // argument is 1, and the NOT NULL flag on id and postId only.
        final HashMap<String, vm1.a> _columnsNotification = new HashMap<String, vm1.a>(9);
        _columnsNotification.put("id", new vm1.a(1, 1, "id", "INTEGER", null, true));
        _columnsNotification.put("title", new vm1.a(0, 1, "title", "TEXT", null, false));
        _columnsNotification.put("type", new vm1.a(0, 1, "type", "TEXT", null, false));
        _columnsNotification.put("image", new vm1.a(0, 1, "image", "TEXT", null, false));
        _columnsNotification.put("postId", new vm1.a(0, 1, "postId", "INTEGER", null, true));
        _columnsNotification.put("url", new vm1.a(0, 1, "url", "TEXT", null, false));
        _columnsNotification.put("timestamp", new vm1.a(0, 1, "timestamp", "TEXT", null, false));
        _columnsNotification.put("msgTitle", new vm1.a(0, 1, "msgTitle", "TEXT", null, false));
        _columnsNotification.put("msgBody", new vm1.a(0, 1, "msgBody", "TEXT", null, false));
        final HashSet _foreignKeysNotification = new HashSet(0);
        final HashSet _indicesNotification = new HashSet(0);
        final vm1 _infoNotification = new vm1("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final vm1 _existingNotification = vm1.a(_db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new oc1.b("Notification(com.ralnezo.libdroid.model.notification.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification, false);
        }
        // Reached only when both tables match: no message, and true.
        return new oc1.b(null, true);
      }
    }, "351a3459a8054e67e00dacb2c6994c1c", "076ef08da58def42fd10a2b63afea7d8");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context aborts here with IllegalArgumentException, before any helper config is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final pl1.b _sqliteConfig = new pl1.b(_context, _name, _openCallback, false);
    return config.a.a(_sqliteConfig);
  }

  @Override
  public zh0 createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the two table names are
    // registered.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new zh0(this, _shadowTablesMap, _viewTables, "Post","Notification");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread before any deletion starts.
    super.assertNotMainThread();
    final q60 _sqliteDb = super.getOpenHelper().z();
    try {
      // setTransactionSuccessful is reached only after both DELETEs complete, so an exception in
      // either one skips it before endTransaction.
      super.beginTransaction();
      _sqliteDb.c("DELETE FROM `Post`");
      _sqliteDb.c("DELETE FROM `Notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _sqliteDb.k("PRAGMA wal_checkpoint(FULL)").close();
      if (!_sqliteDb.g()) {
        // VACUUM runs only when no transaction is open.
        _sqliteDb.c("VACUUM");
      }
    }
  }

  @Override
  public PostDao postsDao() {
    // Double-checked creation: the unlocked read covers the usual case, and the second null check
    // under the lock stops two racing threads from each building a PostDao_Impl.
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Same pattern as postsDao, and it locks on this too, so both getters share one monitor.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }
}
