// Stand-in for the database runtime, which cannot be had under these names.
package unnamed;

import android.content.Context;

/** What a database is built with. */
public class pr {
  /** Makes the open helper. */
  public final pl1.Factory a;
  public final Context b;
  /** The file name. */
  public final String c;

  public pr(pl1.Factory a, Context b, String c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
