/*
 * Sets up the single-table database behind PostsDatabase. The callback creates and drops the Posts
 * table, stores the open handle on open, and checks the live Posts columns against the expected
 * nine-column layout. createOpenHelper passes that callback and two fixed hash strings into a
 * helper built from the config's context and name. postsDao lazily builds one shared
 * PostsDao_Impl. clearAllTables empties Posts in a transaction, then runs a WAL checkpoint and
 * VACUUM.
 */
package com.ralnezo.libdroid.database;

import android.content.Context;

import com.ralnezo.libdroid.database.dao.PostsDao;
import com.ralnezo.libdroid.database.dao.PostsDao_Impl;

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

public final class PostsDatabase_Impl extends PostsDatabase {
  /**
   * Assigned at most once by postsDao; volatile so the unlocked read there sees a fully built
   * instance.
   */
  private volatile PostsDao _postsDao;

  @Override
  public pl1 createOpenHelper(final pr config) {
    // The first hash string after the callback matches the identity_hash written in
    // createAllTables. This class passes 1 here, where PostDatabase_Impl passes 2.
    final oc1 _openCallback = new oc1(config, new oc1.a(1) {
      @Override
      public void createAllTables(final ol1 _db) {
        // Posts uses snake_case columns, with id as a caller-supplied INTEGER primary key.
        // comment_status is INTEGER NOT NULL here, whereas the Post table in PostDatabase_Impl
        // keeps commentStatus as nullable TEXT.
        _db.c("CREATE TABLE IF NOT EXISTS `Posts` (`comment_count` INTEGER NOT NULL, `author_name` TEXT, `author_id` INTEGER NOT NULL, `modified` TEXT, `id` INTEGER NOT NULL, `post_views` INTEGER NOT NULL, `title` TEXT, `comment_status` INTEGER NOT NULL, `featured_img` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b86a4ef37d9ec2c52792748fda0d273')");
      }

      @Override
      public void dropAllTables(final ol1 _db) {
        // Only Posts is dropped; room_master_table stays.
        _db.c("DROP TABLE IF EXISTS `Posts`");
        if (PostsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PostsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PostsDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final ol1 _db) {
        if (PostsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PostsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PostsDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final ol1 _db) {
        // Stored before the tracker setup and callbacks, so those run with mDatabase already set.
        PostsDatabase_Impl.this.mDatabase = _db;
        PostsDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PostsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PostsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PostsDatabase_Impl.this.mCallbacks.get(_i).a(_db);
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
        // Nine entries mirror the CREATE statement. Only id has first argument 1, and the NOT NULL
        // flag is true for exactly the five INTEGER columns.
        final HashMap<String, vm1.a> _columnsPosts = new HashMap<String, vm1.a>(9);
        _columnsPosts.put("comment_count", new vm1.a(0, 1, "comment_count", "INTEGER", null, true));
        _columnsPosts.put("author_name", new vm1.a(0, 1, "author_name", "TEXT", null, false));
        _columnsPosts.put("author_id", new vm1.a(0, 1, "author_id", "INTEGER", null, true));
        _columnsPosts.put("modified", new vm1.a(0, 1, "modified", "TEXT", null, false));
        _columnsPosts.put("id", new vm1.a(1, 1, "id", "INTEGER", null, true));
        _columnsPosts.put("post_views", new vm1.a(0, 1, "post_views", "INTEGER", null, true));
        _columnsPosts.put("title", new vm1.a(0, 1, "title", "TEXT", null, false));
        _columnsPosts.put("comment_status", new vm1.a(0, 1, "comment_status", "INTEGER", null, true));
        _columnsPosts.put("featured_img", new vm1.a(0, 1, "featured_img", "TEXT", null, false));
        final HashSet _foreignKeysPosts = new HashSet(0);
        final HashSet _indicesPosts = new HashSet(0);
        final vm1 _infoPosts = new vm1("Posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        final vm1 _existingPosts = vm1.a(_db, "Posts");
        // For example, a file whose Posts table lacks post_views fails this equality, so the
        // result is false with a message showing both the expected and found layouts.
        if (!_infoPosts.equals(_existingPosts)) {
          return new oc1.b("Posts(com.ralnezo.libdroid.model.posts.Posts).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts, false);
        }
        return new oc1.b(null, true);
      }
    }, "8b86a4ef37d9ec2c52792748fda0d273", "ae2c5a23deb14a890be84f25aaa8e048");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context aborts with IllegalArgumentException before the helper config is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final pl1.b _sqliteConfig = new pl1.b(_context, _name, _openCallback, false);
    return config.a.a(_sqliteConfig);
  }

  @Override
  public zh0 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Posts is registered; there are no shadow tables or views.
    return new zh0(this, _shadowTablesMap, _viewTables, "Posts");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final q60 _sqliteDb = super.getOpenHelper().z();
    try {
      // setTransactionSuccessful is reached only if the DELETE completes. The finally block still
      // ends the transaction, runs a full WAL checkpoint and closes its result, then may VACUUM.
      super.beginTransaction();
      _sqliteDb.c("DELETE FROM `Posts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _sqliteDb.k("PRAGMA wal_checkpoint(FULL)").close();
      if (!_sqliteDb.g()) {
        _sqliteDb.c("VACUUM");
      }
    }
  }

  @Override
  public PostsDao postsDao() {
    // Double-checked creation: the second null check inside the lock stops two threads from both
    // building a PostsDao_Impl.
    if (_postsDao != null) {
      return _postsDao;
    } else {
      synchronized(this) {
        if(_postsDao == null) {
          _postsDao = new PostsDao_Impl(this);
        }
        return _postsDao;
      }
    }
  }
}
