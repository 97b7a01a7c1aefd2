// Stand-in for the database runtime, which cannot be had under these names.
package unnamed;

/** The open callback of a database: hands creation and opening on to the delegate. */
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
  }

  @Override
  public void onOpen(ol1 db) {
    delegate.onOpen(db);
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
