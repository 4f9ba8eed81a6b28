package unnamed;

import android.view.View;

/**
 * Holds the view of one list row.
 */
public class BaseViewHolder {
    public final View view;

    public BaseViewHolder(View view) {
        this.view = view;
    }
}
