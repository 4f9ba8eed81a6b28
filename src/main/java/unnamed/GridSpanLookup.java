package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

/** Span lookup of the one-column lists: every row, record, venue or ad, takes the whole row. */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public GridSpanLookup(Activity activity) {
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
