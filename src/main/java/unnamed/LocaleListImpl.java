package unnamed;

/**
 * The list behind LocaleListCompat; equals, hashCode and toString follow its locales.
 */
public interface LocaleListImpl {
}
