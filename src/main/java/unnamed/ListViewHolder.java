/*
 * Keeps the wrapped ListView in a typed field beside the base holder.
 */
package unnamed;

import android.widget.ListView;

public class ListViewHolder extends BaseViewHolder {
  public final ListView listView;

  public ListViewHolder(ListView view) {
    super(view);
    listView = view;
  }
}
