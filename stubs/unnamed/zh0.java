// Stand-in for the database runtime, which cannot be had under these names.
package unnamed;

import java.util.Map;
import java.util.Set;

/** The tracker of a database's tables: holds what it is given and the opened database. */
public class zh0 {
  final nc1 database;
  final Map<String, String> shadowTables;
  final Map<String, Set<String>> viewTables;
  final String[] tableNames;
  volatile ol1 openedDatabase;

  public zh0(nc1 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
    this.database = database;
    this.shadowTables = shadowTables;
    this.viewTables = viewTables;
    this.tableNames = tableNames;
  }

  void setDatabase(ol1 db) {
    openedDatabase = db;
  }
}
