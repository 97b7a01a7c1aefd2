// Stand-in for the database runtime, which cannot be had under these names.
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Run before the tables are rebuilt. */
public class yq {
  /** Drops the triggers the file holds, as the tables they hang on are about to be dropped. */
  public static void a(ol1 db) {
    List<String> triggers = new ArrayList<>();
    try (Cursor cursor = db.k("SELECT name FROM sqlite_master WHERE type = ?", "trigger")) {
      while (cursor.moveToNext()) {
        triggers.add(cursor.getString(0));
      }
    }
    for (String trigger : triggers) {
      db.c("DROP TRIGGER IF EXISTS `" + trigger + "`");
    }
  }
}
