/*
 * Listener whose onComplete does nothing; the constructor ignores the holder passed in.
 */
package com.cynorix.liveipl.livescore.Ads;

public class AppOpenFinishListener implements MyApplication.AdLoadListener {
    public AppOpenFinishListener(MyApplication.AppOpenAdHolder holder) {}

    @Override
    public void onComplete() {
        // Nothing to do
    }
}
