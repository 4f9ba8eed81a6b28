package unnamed;

import java.util.List;

/** Builds the rows that Record_preview lists. */
public class RecordItemHelper {
    /** Appends a record row, so call order is display order. */
    public static void addItem(String position, String name, String score, List<Object> items) {
        // There is no duplicate check, so adding a row twice shows it twice.
        items.add(new RecordItem(position, name, score));
    }
}
