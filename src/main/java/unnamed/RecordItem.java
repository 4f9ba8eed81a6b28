package unnamed;

/** One row of a record's top ten: rank, player and score, as shown. */
public class RecordItem {
    /**
     * The fields are kept as the strings shown, so rank and score are never compared as numbers.
     */
    public final String position;
    public final String name;
    public final String score;

    public RecordItem(String position, String name, String score) {
        this.position = position;
        this.name = name;
        this.score = score;
    }
}
