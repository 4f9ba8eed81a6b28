package unnamed;

/** Lets a LiveDetailsFragment speak market rates again, as far as "MarketAudio" allows. */
public class MarketUnmuteRunnable implements Runnable {
    public final LiveDetailsFragment fragment;

    public MarketUnmuteRunnable(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The setting is read when the runnable runs, not when it is posted, so a change made in
     * between still counts. With no setting stored, market audio comes back on.
     */
    @Override
    public void run() {
        fragment.marketAudioOn = AppConfig.getBoolean("MarketAudio", true);
    }
}
