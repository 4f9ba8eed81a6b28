/*
 * Wraps an android.os.LocaleList and passes equality, hashing and text form through to it.
 */
package unnamed;

import android.os.LocaleList;

/**
 * LocaleListImpl over the platform LocaleList (API 24 and later).
 */
public final class PlatformLocaleList implements LocaleListImpl {
    public final LocaleList list;

    public PlatformLocaleList(LocaleList list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another PlatformLocaleList whose wrapped lists are equal; hashCode uses
        // the same list, so the two stay consistent.
        return o instanceof PlatformLocaleList && list.equals(((PlatformLocaleList) o).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
