/*
 * Implements NotificationDao by only keeping the database it was built with.
 */
package com.ralnezo.libdroid.database.dao;

import unnamed.nc1;

public final class NotificationDao_Impl implements NotificationDao {
  private final nc1 __db;

  public NotificationDao_Impl(nc1 __db) {
    this.__db = __db;
  }
}
