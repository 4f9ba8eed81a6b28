package com.cynorix.liveipl.livescore.Ads;

/**
 * A dismissal listener that does nothing. The holder argument is ignored.
 */
public class AppOpenFinishListener implements MyApplication.AdDismissListener {
    public AppOpenFinishListener(MyApplication.AppOpenAdHolder holder) {}

    @Override
    public void onDismissed() {
        // Nothing to do
    }
}
