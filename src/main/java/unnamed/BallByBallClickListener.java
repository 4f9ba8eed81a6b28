package unnamed;

import android.view.View;

/** Shows or hides the row of the last six balls of a LiveDetailsFragment. */
public class BallByBallClickListener implements View.OnClickListener {
    public final LiveDetailsFragment fragment;

    public BallByBallClickListener(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Looked up on each click, so the fragment's rootView must exist; GONE also frees the
        // row's space.
        View balls = fragment.rootView.findViewById(com.cynorix.liveipl.livescore.R.id.hscrollContainer);
        balls.setVisibility(balls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
