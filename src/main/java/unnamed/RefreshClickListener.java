package unnamed;

import android.view.View;

/** Fetches the live line of a LiveDetailsFragment again at once. */
public class RefreshClickListener implements View.OnClickListener {
    public final LiveDetailsFragment fragment;

    public RefreshClickListener(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap starts its own fetch at once.
        fragment.fetchLiveLine();
    }
}
