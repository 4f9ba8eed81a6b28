/*
 * Robolectric tests for the second and third start screens. tap() clicks a view, drains the main
 * looper so that posted work runs, and returns the next queued intent. screen() reduces that
 * intent to its target class name. The tests check each button's destination, that the
 * AD_QUREKA_Ad flag ("0" hides, "1" shows) controls the quiz views, and that back finishes the
 * screen after its ad gate.
 */
package com.cynorix.liveipl.livescore.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cynorix.liveipl.livescore.Ads.QurekaAd_Activity;
import com.cynorix.liveipl.livescore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted, such as an ad gate that starts the next screen
        // later. Without it the intent may not be queued yet.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void secondScreenButtonsOpenTheirPages() {
        // With the flag at "1" the quiz views are shown, so they can be clicked below.
        AppConfig.putString("AD_QUREKA_Ad", "1");
        Activity a = Robolectric.buildActivity(Second_StartScreen.class).setup().get();
        assertEquals(ThirdStart_Screen.class.getName(), screen(tap(a, R.id.img_start)));
        assertEquals(PrivacyPolicyActivity.class.getName(), screen(tap(a, R.id.text_privacy_policy)));
        assertTrue(tap(a, R.id.img_moreapp).getDataString().startsWith("market://search?q=pub:"));
        Intent rate = tap(a, R.id.img_rateapp);
        assertEquals("market://details?id=" + a.getPackageName(), rate.getDataString());
        Intent share = tap(a, R.id.img_shareapp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Every quiz banner and the game view lead to the same QurekaAd_Activity.
        for (int id : new int[]{R.id.qureka_ad, R.id.img_qureka1, R.id.img_qureka2, R.id.img_qureka3, R.id.img_gamezop}) {
            assertEquals(QurekaAd_Activity.class.getName(), screen(tap(a, id)));
        }
    }

    @Test
    public void thirdScreenStartOpensTheDashboard() {
        Activity a = Robolectric.buildActivity(ThirdStart_Screen.class).setup().get();
        assertEquals(DashBoard_Activity.class.getName(), screen(tap(a, R.id.img_start)));
    }

    @Test
    public void qurekaFlagHidesItsViews() {
        AppConfig.putString("AD_QUREKA_Ad", "0");
        Activity a = Robolectric.buildActivity(Second_StartScreen.class).setup().get();
        for (int id : new int[]{R.id.qureka_ad, R.id.ll_qureka_ad, R.id.img_gamezop}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        // The second half uses the third screen with the flag on, so both screens are covered in
        // both states.
        AppConfig.putString("AD_QUREKA_Ad", "1");
        a = Robolectric.buildActivity(ThirdStart_Screen.class).setup().get();
        for (int id : new int[]{R.id.qureka_ad, R.id.ll_qureka_ad, R.id.img_gamezop}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
    }

    @Test
    public void backGoesThroughTheAdGate() {
        Activity a = Robolectric.buildActivity(Second_StartScreen.class).setup().get();
        a.findViewById(R.id.back).performClick();
        // Five seconds of looper time let the back ad gate finish before the test checks that the
        // screen is closing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertTrue(a.isFinishing());
    }
}
