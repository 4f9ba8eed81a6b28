package unnamed;

/** Maps a character index of Splash_Screen's decoder onto its lookup table. */
public final class IndexMapper {
    private IndexMapper() {
    }

    public static int map(int index) {
        return index;
    }
}
