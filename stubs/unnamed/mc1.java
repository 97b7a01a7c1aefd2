// Stand-in for the database runtime, which cannot be had under these names.
package unnamed;

import android.content.Context;

/** Builds a database: the generated {@code <class name>_Impl} of the class it is given. */
public class mc1 {
  private final Context context;
  private final Class<?> databaseClass;
  private final String name;

  private mc1(Context context, Class<?> databaseClass, String name) {
    this.context = context;
    this.databaseClass = databaseClass;
    this.name = name;
  }

  public static mc1 a(Context context, Class<?> databaseClass, String name) {
    return new mc1(context, databaseClass, name);
  }

  public nc1 b() {
    nc1 database;
    try {
      database = (nc1) Class.forName(databaseClass.getName() + "_Impl").getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create an instance of " + databaseClass.getName(), e);
    }
    database.init(new pr(pl1::new, context, name));
    return database;
  }
}
