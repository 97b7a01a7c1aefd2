/*
 * Empty interface that PostDatabase.notificationDao() returns; it declares no methods.
 */
package com.ralnezo.libdroid.database.dao;

public interface NotificationDao {
}
