/*
 * Robolectric tests for the consent screen and the privacy policy page, with Backend.start()
 * called before each test. The first test walks the consent flow. Start does nothing until the
 * check box is ticked, and the policy and disclaimer links open their page and dialog. A second
 * launch then goes straight on because the consent was stored. The second test checks that the
 * policy page loads its url into the web view and that the WebView callbacks drive its progress
 * bar.
 */
package com.cynorix.liveipl.livescore.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.cynorix.liveipl.livescore.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class Privacypolicy_ActionTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void consentNeedsTheCheckBoxThenOpensHomeAndIsRemembered() {
        Privacypolicy_Action a = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        assertEquals(View.VISIBLE, a.privacyCheck.getVisibility());
        a.startButton.performClick();
        // With the box unticked, start opens nothing, so no intent is queued.
        assertNull(shadowOf(a).getNextStartedActivity());
        a.privacyText.performClick();
        // getNextStartedActivity removes the intent it returns, so the check after ticking sees
        // only what start opens.
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.disclaimerText.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        a.privacyCheck.setChecked(true);
        a.startButton.performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A fresh instance reads the stored consent. It forwards to FirstActivity at once,
        // finishes itself and hides the check box.
        Privacypolicy_Action again = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        assertEquals(FirstActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertEquals(View.GONE, again.privacyCheck.getVisibility());
    }

    @Test
    public void privacyPageLoadsPolicyWithProgressBar() {
        PrivacyPolicyActivity a = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = a.findViewById(R.id.webView_privacy);
        assertEquals(a.url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        // Progress reaches the bar only through the chrome client, so the value 40 set here must
        // appear as the bar's progress.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, a.progressBar.getProgress());
        // Finishing the page hides the bar but leaves the activity open.
        shadowOf(web).getWebViewClient().onPageFinished(web, a.url);
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertFalse(a.isFinishing());
    }
}
