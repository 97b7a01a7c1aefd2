// Stand-in for the database runtime, which cannot be had under these names.
package unnamed;

import android.database.Cursor;

/** The database as the open callbacks see it. */
public interface ol1 {
  /** Runs a statement, binding the given values to its parameters. */
  void c(String sql, Object... bindArgs);

  /** Runs a query, binding the given values to its parameters. */
  Cursor k(String sql, String... selectionArgs);
}
