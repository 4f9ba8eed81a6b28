/*
 * Wraps a locale list behind LocaleListImpl, using the platform LocaleList on API 24 and above and
 * a legacy list below, and forwards equality, hashing and text to that implementation.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
  public LocaleListImpl impl;

  public static final int NO_FLAGS = 0;

  static {
    forLocales();
  }

  public LocaleListCompat(LocaleListImpl impl) {
    this.impl = impl;
  }

  public static LocaleListCompat forLocales(Locale... list) {
    // LocaleList exists only from API 24, so older devices get the legacy wrapper.
    if (Build.VERSION.SDK_INT >= 24) {
      return new LocaleListCompat(new PlatformLocaleList(new LocaleList(list)));
    } else {
      return new LocaleListCompat(new LegacyLocaleList(list));
    }
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof LocaleListCompat)) {
      return false;
    }

    return impl.equals(((LocaleListCompat) o).impl);
  }

  @Override
  public int hashCode() {
    return impl.hashCode();
  }

  @Override
  public String toString() {
    return impl.toString();
  }

}
