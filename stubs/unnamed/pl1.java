// Stand-in for the database runtime, which cannot be had under these names.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The open helper: opens the file at the callback's version and passes its creation, version
 * change and opening on to the callback.
 */
public class pl1 extends SQLiteOpenHelper {
  private final Callback callback;

  public pl1(b configuration) {
    super(configuration.context, configuration.name, null, configuration.callback.version);
    callback = configuration.callback;
  }

  /** The writable database; the file is opened on first use. */
  public q60 z() {
    return new q60(getWritableDatabase());
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    callback.onCreate(new q60(db));
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    callback.onVersionChange(new q60(db), oldVersion, newVersion);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    callback.onVersionChange(new q60(db), oldVersion, newVersion);
  }

  @Override
  public void onOpen(SQLiteDatabase db) {
    callback.onOpen(new q60(db));
  }

  /** What the factory is given. The flag is taken as the callers pass it; nothing reads it. */
  public static class b {
    final Context context;
    final String name;
    final Callback callback;

    public b(Context context, String name, Callback callback, boolean flag) {
      this.context = context;
      this.name = name;
      this.callback = callback;
    }
  }

  public abstract static class Callback {
    public final int version;

    protected Callback(int version) {
      this.version = version;
    }

    public abstract void onCreate(ol1 db);

    public abstract void onVersionChange(ol1 db, int oldVersion, int newVersion);

    public abstract void onOpen(ol1 db);
  }

  public interface Factory {
    pl1 a(b configuration);
  }
}
