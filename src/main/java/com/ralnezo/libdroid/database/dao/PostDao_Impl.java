/*
 * Implements PostDao by only keeping the database it was built with.
 */
package com.ralnezo.libdroid.database.dao;

import unnamed.nc1;

public final class PostDao_Impl implements PostDao {
  private final nc1 __db;

  public PostDao_Impl(nc1 __db) {
    this.__db = __db;
  }
}
