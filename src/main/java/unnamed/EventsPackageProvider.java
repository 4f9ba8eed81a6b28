/*
 * A Provider that always returns the same fixed package-name string; SingletonHolder creates one
 * shared instance the first time that holder class is used.
 */
package unnamed;

import javax.inject.Provider;

public final class EventsPackageProvider implements Provider {
  @Override
  public Object get() {
    return "com.google.android.datatransport.events";
  }

  public static final class SingletonHolder {
    public static final EventsPackageProvider INSTANCE = new EventsPackageProvider();
  }
}
