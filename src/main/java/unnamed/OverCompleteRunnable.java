package unnamed;

/** Announces the score text of a LiveDetailsFragment once an over is complete. */
public class OverCompleteRunnable implements Runnable {
    public final LiveDetailsFragment fragment;

    public OverCompleteRunnable(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // This runnable only defers the call. What is spoken is decided by speakCommentary.
        fragment.speakCommentary();
    }
}
