package unnamed;

/** Whether a full-screen ad is on screen now; the ad callbacks set it, the show methods read it. */
public class AdShowState {
    /**
     * Static, so one flag covers the full-screen ads of every screen.
     */
    public static boolean isShowing = false;
}
