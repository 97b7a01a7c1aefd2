// Stand-in for the database runtime, which cannot be had under these names.
package unnamed;

import android.os.Looper;

import java.util.List;

/** The base of a database: its open helper, its tracker and its transactions. */
public abstract class nc1 {
  protected volatile ol1 mDatabase;
  protected List<b> mCallbacks;
  private pl1 openHelper;
  private zh0 invalidationTracker;

  /** Called once by the builder that makes the database. */
  void init(pr configuration) {
    openHelper = createOpenHelper(configuration);
    invalidationTracker = createInvalidationTracker();
  }

  public abstract pl1 createOpenHelper(pr config);

  public abstract zh0 createInvalidationTracker();

  public abstract void clearAllTables();

  public pl1 getOpenHelper() {
    return openHelper;
  }

  public void assertNotMainThread() {
    if (Looper.getMainLooper().isCurrentThread()) {
      throw new IllegalStateException("Cannot access database on the main thread.");
    }
  }

  public void beginTransaction() {
    openHelper.z().beginTransaction();
  }

  public void setTransactionSuccessful() {
    openHelper.z().setTransactionSuccessful();
  }

  public void endTransaction() {
    openHelper.z().endTransaction();
  }

  protected void internalInitInvalidationTracker(ol1 db) {
    invalidationTracker.setDatabase(db);
  }

  /** Told of each open. */
  public interface b {
    void a(ol1 db);
  }
}
