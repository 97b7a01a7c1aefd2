// Stand-in for the database runtime, which cannot be had under these names.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The database behind ol1: hands each call on to android.database.sqlite. */
public class q60 implements ol1 {
  private final SQLiteDatabase database;

  public q60(SQLiteDatabase database) {
    this.database = database;
  }

  @Override
  public void c(String sql, Object... bindArgs) {
    database.execSQL(sql, bindArgs);
  }

  @Override
  public Cursor k(String sql, String... selectionArgs) {
    return database.rawQuery(sql, selectionArgs);
  }

  /** Whether a transaction is open. */
  public boolean g() {
    return database.inTransaction();
  }

  public void beginTransaction() {
    database.beginTransaction();
  }

  public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  public void endTransaction() {
    database.endTransaction();
  }
}
