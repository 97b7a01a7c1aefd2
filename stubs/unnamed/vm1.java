// Stand-in for the database runtime, which cannot be had under these names.
package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Describes a table: its columns, foreign keys and indexes. */
public class vm1 {
  public final String name;
  public final Map<String, a> columns;
  public final Set foreignKeys;
  public final Set indices;

  public vm1(String name, Map<String, a> columns, Set foreignKeys, Set indices) {
    this.name = name;
    this.columns = columns;
    this.foreignKeys = foreignKeys;
    this.indices = indices;
  }

  /** Reads the table as the file holds it; a missing table has no columns. */
  public static vm1 a(ol1 db, String tableName) {
    Map<String, a> columns = new HashMap<>();
    try (Cursor cursor = db.k("SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?)", tableName)) {
      while (cursor.moveToNext()) {
        String name = cursor.getString(0);
        columns.put(name, new a(cursor.getInt(4), 1, name, cursor.getString(1), cursor.getString(3), cursor.getInt(2) != 0));
      }
    }
    Set<String> foreignKeys = new HashSet<>();
    try (Cursor cursor = db.k("SELECT \"from\", \"table\", \"to\" FROM pragma_foreign_key_list(?)", tableName)) {
      while (cursor.moveToNext()) {
        foreignKeys.add(cursor.getString(0) + " -> " + cursor.getString(1) + "(" + cursor.getString(2) + ")");
      }
    }
    // Only the indexes made by CREATE INDEX: SQLite makes the others by itself.
    Set<String> indices = new HashSet<>();
    try (Cursor cursor = db.k("SELECT name FROM pragma_index_list(?) WHERE origin = 'c'", tableName)) {
      while (cursor.moveToNext()) {
        indices.add(cursor.getString(0));
      }
    }
    return new vm1(tableName, columns, foreignKeys, indices);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof vm1)) {
      return false;
    }
    vm1 other = (vm1) o;
    return name.equals(other.name) && columns.equals(other.columns)
        && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, columns, foreignKeys, indices);
  }

  @Override
  public String toString() {
    return "Table{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
        + ", indices=" + indices + "}";
  }

  /** A column. The second argument takes no part in equality. */
  public static class a {
    public final int primaryKeyPosition;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;

    public a(int primaryKeyPosition, int unused, String name, String type, String defaultValue, boolean notNull) {
      this.primaryKeyPosition = primaryKeyPosition;
      this.name = name;
      this.type = type;
      this.defaultValue = defaultValue;
      this.notNull = notNull;
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof a)) {
        return false;
      }
      a other = (a) o;
      // Types are compared as the exact strings the file reports, so INTEGER and INT count as
      // different here; the runtime this stub imitates compares the column affinity SQLite derives
      // from the type, and under that rule the two are equal.
      return name.equals(other.name) && Objects.equals(type, other.type) && notNull == other.notNull
          && primaryKeyPosition == other.primaryKeyPosition && Objects.equals(defaultValue, other.defaultValue);
    }

    @Override
    public int hashCode() {
      return Objects.hash(name, type, notNull, primaryKeyPosition, defaultValue);
    }

    @Override
    public String toString() {
      return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
          + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
  }
}
