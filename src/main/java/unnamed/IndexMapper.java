package unnamed;

/**
 * Maps a character index of Splash_Screen's decoder onto its lookup table: the decoder's cases
 * count the table from 1, decodeChar's switch counts it from 0.
 */
public final class IndexMapper {
    private IndexMapper() {
    }

    public static int map(int index) {
        // Index 1, the decoder's first case, maps to 0, the switch's first entry.
        return index - 1;
    }
}
