package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

/** Span sizes of the fantasy lists' one-column grid: every row takes the one column. */
public class FantasySpanLookup extends GridLayoutManager.SpanSizeLookup {
    public Activity activity;

    public FantasySpanLookup(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
