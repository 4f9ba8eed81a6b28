/*
 * Drives the recommended-apps screen against the local backend and the stored AppConfig values. A
 * fresh load lists two apps, stamps today's date and opens an upgrade dialog whose OK button
 * launches the store page. When the cached data already carries today's stamp, the list is built
 * during setup with no wait. Only type 2 apps are listed from the cache, and a version of 1.0 or
 * one that is not a single number brings no dialog.
 */
package com.cynorix.liveipl.livescore.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.cynorix.liveipl.livescore.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Wait;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class RecommandedAppsActivityTest {
    /**
     * Every test starts the backend; start returns at once when a port is already set.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void listShowsTypeTwoAppsAndUpgradeDialogOpensStore() throws Exception {
        RecommandedAppsActivity a = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        // The list comes from the backend, so wait for the adapter before counting its rows.
        Wait.until(() -> a.recyclerView.getAdapter() != null, 10);
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        // After a load, the stored stamp equals the screen's own date string.
        assertEquals(a.getCurrentDate(), AppConfig.getString("recommanded_date", ""));
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        // Pressing OK in the upgrade dialog is expected to start a market intent for this app's
        // own package.
        upgrade.findViewById(R.id.txtOK).performClick();
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void todaysCacheIsShownWithoutUpgradeAtVersionOne() {
        // Two cached apps, of types 2 and 1, give one row below, so only the type 2 app is listed.
        AppConfig.putString("rec_data", "{\"App_Version\":\"1.0\",\"RecomendedApps\":[{\"name\":\"A\",\"icon\":\"\",\"icon2\":\"\",\"icon3\":\"\",\"link\":\"x\",\"type\":\"2\"},{\"name\":\"B\",\"icon\":\"\",\"icon2\":\"\",\"icon3\":\"\",\"link\":\"y\",\"type\":\"1\"}]}");
        // A throwaway instance supplies today's date in the screen's own format, so the screen
        // reads rec_data instead of waiting for a fetch.
        AppConfig.putString("recommanded_date", new RecommandedAppsActivity().getCurrentDate());
        RecommandedAppsActivity a = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cachedVersionThatIsNoNumberShowsTheListWithoutUpgrade() {
        // 1.2.3 cannot be read as one number, yet the cached app is still listed and no dialog is
        // shown.
        AppConfig.putString("rec_data", "{\"App_Version\":\"1.2.3\",\"RecomendedApps\":[{\"name\":\"A\",\"icon\":\"\",\"icon2\":\"\",\"icon3\":\"\",\"link\":\"x\",\"type\":\"2\"}]}");
        AppConfig.putString("recommanded_date", new RecommandedAppsActivity().getCurrentDate());
        RecommandedAppsActivity a = Robolectric.buildActivity(RecommandedAppsActivity.class).setup().get();
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
