package unnamed;

import android.view.View;

/**
 * The base of a list row's holder; ListViewHolder keeps the row's view, typed.
 */
public class BaseViewHolder {
    /**
     * Keeps nothing of the view; subclasses hold what they need.
     */
    public BaseViewHolder(View view) {
    }
}
