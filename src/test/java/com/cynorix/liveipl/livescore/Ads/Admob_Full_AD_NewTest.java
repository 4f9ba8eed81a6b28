package com.cynorix.liveipl.livescore.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AdShowState;
import unnamed.AppConfig;

/** The full-screen ads in front of navigation, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class Admob_Full_AD_NewTest {
    Activity activity;
    Admob_Full_AD_New admob;
    /**
     * Counts how many times a caller's continuation ran; the single-resume checks rely on it.
     */
    int resumed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The static instance and flag survive between tests, so they are cleared before
        // getInstance builds a new one.
        Admob_Full_AD_New.sInstance = null;
        AdShowState.isShowing = false;
        admob = Admob_Full_AD_New.getInstance();
        AppConfig.putString("google_app_full", "inter-1");
        AppConfig.putString("google_app_full2", "inter-2");
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void forward() {
        admob.showAdIfCountReached(activity, () -> resumed++);
    }

    @Test
    public void forwardAdShowsOnTheNthCallAndResumesTheCallerOnceWhenDismissed() {
        AppConfig.putInt("ad_count", 3);
        admob.initFullAd(activity);
        admob.initFullAd2(activity);
        idle();
        assertNotNull(admob.mInterstitialAd);

        // The first two calls only advance the stored count (reaching 3) and resume at once. The
        // third call matches ad_count, shows the ad, resets count to 1 and holds the continuation.
        forward();
        forward();
        assertEquals(2, resumed);
        assertEquals(3, AppConfig.getInt("count", 1));

        forward();
        assertTrue(AdShowState.isShowing);
        assertEquals(2, resumed);
        assertEquals(1, AppConfig.getInt("count", 0));
        // Idling delivers the dismissal, which runs the held continuation and reloads slot 1. The
        // second idle shows the continuation does not run twice.
        idle();
        assertEquals(3, resumed);
        assertTrue(!AdShowState.isShowing);
        assertNotNull(admob.mInterstitialAd); // slot 1 reloaded after the dismissal
        idle();
        assertEquals(3, resumed);
    }

    @Test
    public void backAdsOffOrNothingLoadedResumesTheCaller() {
        // A back-ad total of 0 turns back ads off, so the caller resumes immediately.
        AppConfig.putInt("ad_total_back_count", 0);
        admob.showBackAdIfCountReached(activity, () -> resumed++);
        assertEquals(1, resumed);

        AppConfig.putInt("ad_total_back_count", 1);
        // An empty unit id means slot 1 never loads, so the back call must still resume the
        // caller.
        AppConfig.putString("google_app_full", "");
        admob.initFullAd(activity);
        idle();
        assertNull(admob.mInterstitialAd);
        admob.showBackAdIfCountReached(activity, () -> resumed++);
        assertEquals(2, resumed);
    }

    @Test
    public void qurekaPageStandsInWhenNothingIsLoadedAndResumesTheCallerOnClose() {
        AppConfig.putString("AD_QUREKA_Ad", "1");
        // With the quiz flag on, a count of 1 and nothing loaded, the quiz page opens in place of
        // an ad and the caller waits.
        AppConfig.putInt("ad_count", 1);
        forward();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QurekaAd_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, resumed);

        QurekaAd_Activity page = Robolectric.buildActivity(QurekaAd_Activity.class, started).setup().get();
        // AD_QUREKA is set after the page opened, so the play button must read it at click time.
        AppConfig.putString("AD_QUREKA", "https://quiz.example/play");
        page.findViewById(com.cynorix.liveipl.livescore.R.id.qureka_play).performClick();
        assertEquals("https://quiz.example/play", shadowOf(page).getNextStartedActivity().getDataString());
        page.findViewById(com.cynorix.liveipl.livescore.R.id.qureka_close).performClick();
        assertTrue(page.isFinishing());
        assertEquals(1, resumed);
        // Back after close must not resume again, because the continuation was used up on close.
        page.onBackPressed();
        assertEquals(1, resumed);
    }

    @Test
    public void positionOnePicksTheAppOpenSlotAfterTheLoadingDialog() {
        // position1 of 1 selects the app-open slots. open_ad is empty, so slot 1 fails and slot 2
        // serves. ad_dialogue "1" puts a loading dialog first.
        AppConfig.putInt("position1", 1);
        AppConfig.putInt("ad_count", 1);
        AppConfig.putString("ad_dialogue", "1");
        AppConfig.putString("open_ad", "");
        AppConfig.putString("open_ad2", "open-2");
        admob.loadOpenAd(activity);
        admob.loadOpenAd2(activity);
        idle();
        assertNull(admob.appOpenAd1);
        assertNotNull(admob.appOpenAd2);

        forward();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After 2000 ms the dialog closes and the ad shows; the idle then delivers its dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertEquals(1, resumed);
        assertNotNull(admob.appOpenAd2); // reloaded through loadOpenAd2
    }

    @Test
    public void aFailedShowResumesTheWaitingCallerOnceInEitherSlot() {
        admob.initFullAd(activity);
        admob.initFullAd2(activity);
        idle();
        // Each slot's content callback is taken so a failed show can be simulated directly.
        FullScreenContentCallback slot1 = admob.mInterstitialAd.callback, slot2 = admob.mInterstitialAd2.callback;
        admob.qurekaCallback = () -> resumed++; // as showAdIfCountReached leaves it for the ad
        // A failed show must run the waiting continuation once and clear it, in either slot.
        slot1.onAdFailedToShowFullScreenContent(new AdError(0, "Ad failed to show."));
        assertEquals(1, resumed);
        assertNull(admob.qurekaCallback);
        admob.qurekaCallback = () -> resumed++;
        slot2.onAdFailedToShowFullScreenContent(new AdError(0, "Ad failed to show."));
        assertEquals(2, resumed);
        assertNull(admob.qurekaCallback);
    }

    @Test
    public void openAdLoadSkippedForAFreshAdLeavesTheNextLoadFree() {
        MyApplication app = MyApplication.instance;
        AppConfig.putString("open_ad", "open-1");
        app.loadAppOpenAd();
        idle();
        AppOpenAd held = app.adHolder.appOpenAd;
        assertNotNull(held);
        app.loadAppOpenAd(); // a fresh ad is held, so no load starts
        // onMoveToForeground then finds the held ad expired and loads a replacement, so a
        // different object must be held.
        app.adHolder.loadTime -= 5 * 60 * 60 * 1000; // five hours on, the held ad has expired
        app.onMoveToForeground();
        idle();
        assertNotSame(held, app.adHolder.appOpenAd);
    }
}
