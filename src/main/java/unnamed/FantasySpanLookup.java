package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the one-column grids (fantasy matches and teams, records, venues): every row,
 * item or ad, takes the one column.
 */
public class FantasySpanLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * The activity is not kept.
     */
    public FantasySpanLookup(Activity activity) {
    }

    @Override
    public int getSpanSize(int position) {
        // Each item spans one column, so with a span count of one every row takes the full width.
        return 1;
    }
}
