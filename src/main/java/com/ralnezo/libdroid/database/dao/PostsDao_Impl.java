/*
 * Implements PostsDao by only keeping the database it was built with.
 */
package com.ralnezo.libdroid.database.dao;

import unnamed.nc1;

public final class PostsDao_Impl implements PostsDao {
  private final nc1 __db;

  public PostsDao_Impl(nc1 __db) {
    this.__db = __db;
  }
}
