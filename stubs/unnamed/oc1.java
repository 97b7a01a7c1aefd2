// Stand-in for the database runtime, which cannot be had under these names.
package unnamed;

import android.database.Cursor;

/**
 * The open callback of a database: creates a new file's tables, rebuilds them at a version change
 * (no migration is offered) and checks the identity hash and the schema on every open.
 */
public class oc1 extends pl1.Callback {
  private final a delegate;
  private final String identityHash;
  private final String legacyHash;

  public oc1(pr configuration, a delegate, String identityHash, String legacyHash) {
    super(delegate.version);
    this.delegate = delegate;
    this.identityHash = identityHash;
    this.legacyHash = legacyHash;
  }

  @Override
  public void onCreate(ol1 db) {
    delegate.createAllTables(db);
    delegate.onCreate(db);
  }

  @Override
  public void onVersionChange(ol1 db, int oldVersion, int newVersion) {
    delegate.onPreMigrate(db);
    delegate.dropAllTables(db);
    delegate.createAllTables(db);
    delegate.onPostMigrate(db);
  }

  @Override
  public void onOpen(ol1 db) {
    checkIdentity(db);
    b result = delegate.onValidateSchema(db);
    if (!result.valid) {
      throw new IllegalStateException("The file does not match the schema: " + result.message);
    }
    delegate.onOpen(db);
  }

  /** Where the file has room_master_table, its hash must be one of the two given. */
  private void checkIdentity(ol1 db) {
    try (Cursor master = db.k("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", "room_master_table")) {
      if (!master.moveToFirst()) {
        return;
      }
    }
    String stored = null;
    try (Cursor hash = db.k("SELECT identity_hash FROM room_master_table WHERE id = ?", "42")) {
      if (hash.moveToFirst()) {
        stored = hash.getString(0);
      }
    }
    if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
      throw new IllegalStateException("The schema has changed without a new version number: the file's"
          + " identity hash is " + stored + ", expected " + identityHash + ".");
    }
  }

  /** What a database does with its tables; it holds the schema's version. */
  public abstract static class a {
    public final int version;

    public a(int version) {
      this.version = version;
    }

    public abstract void createAllTables(ol1 db);

    public abstract void dropAllTables(ol1 db);

    public abstract void onCreate(ol1 db);

    public abstract void onOpen(ol1 db);

    public abstract void onPreMigrate(ol1 db);

    public abstract void onPostMigrate(ol1 db);

    public abstract b onValidateSchema(ol1 db);
  }

  /** What onValidateSchema found: valid, or not with a message saying why. */
  public static class b {
    public final String message;
    public final boolean valid;

    public b(String message, boolean valid) {
      this.message = message;
      this.valid = valid;
    }
  }
}
