/*
 * A locale list stored as a plain array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

/**
 * LocaleListImpl over a plain array, below API 24.
 */
public final class LegacyLocaleList implements LocaleListImpl {
    /**
     * The array is stored as passed, not copied.
     */
    public final Locale[] list;

    public LegacyLocaleList(Locale... list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is element by element and depends on order, so [en, fr] does not equal [fr,
        // en]. hashCode agrees with this.
        return o instanceof LegacyLocaleList && Arrays.equals(list, ((LegacyLocaleList) o).list);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(list);
    }

    @Override
    public String toString() {
        return Arrays.toString(list);
    }
}
