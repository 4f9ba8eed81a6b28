/*
 * Robolectric tests of the home screen against a local Backend. setUp injects a
 * FakeAppUpdateManager through ManagerFactory.component so each test can drive the update flow
 * step by step. start builds the activity and drains the main looper; tap clicks a view, drains
 * again and pops the next started intent. Results that depend on the network are polled with
 * Wait.until up to a limit, and any settings a case needs are written to AppConfig before start.
 * The cases cover recommended apps and their daily cache, date expiry, the share and store
 * intents, the device token, the flexible update, the install and VPN dialogs, and back.
 */
package com.cynorix.liveipl.livescore.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynorix.liveipl.livescore.R;
import com.cynorix.liveipl.livescore.exit.RecommandedAppsActivity;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Calendar;

import backend.Backend;
import backend.HomeRoute;
import backend.Wait;
import unnamed.AppConfig;
import unnamed.ManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private Context context;
    private FakeAppUpdateManager updates;

    @Before
    public void setUp() throws Exception {
        // The backend is started before any activity, so the activity's requests have a server to
        // reach.
        Backend.start();
        context = RuntimeEnvironment.getApplication();
        updates = new FakeAppUpdateManager(context);
        // This is set before any activity is built, so activities built afterwards get the fake
        // manager.
        ManagerFactory.component = updates;
    }

    private FirstActivity start() {
        FirstActivity a = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private Intent tap(FirstActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is popped, so two taps in a row each see only their own intent.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeShowsAdSlotsAndRecommendedAppsByType() throws Exception {
        FirstActivity a = start();
        assertTrue(((ViewGroup) a.findViewById(R.id.mNativeBannerAd)).getChildCount() > 0);
        // The adapter is set only after the fetch returns, so the test polls with a limit of 10
        // instead of asserting right away.
        Wait.until(() -> a.newUpdateList.getAdapter() != null, 10);
        // The fetched apps are split by type across the two lists: two go to newUpdateList and one
        // to tradingAppList.
        assertEquals(2, a.newUpdateList.getAdapter().getItemCount());
        assertEquals(1, a.tradingAppList.getAdapter().getItemCount());
        // A fresh fetch stamps today's date and stores the raw response; the cache test below
        // builds on these same two keys.
        assertEquals(a.getCurrentDate(), AppConfig.getString("recommanded_date", ""));
        assertTrue(AppConfig.getString("rec_data", "").contains("Stadium Guide"));
    }

    @Test
    public void recommendedAppsComeFromTodaysCacheOnly() throws Exception {
        // A one-app cache stamped today must be shown as it is. A fetch would have brought the
        // backend's five apps instead.
        String cached = "{\"App_Version\":\"1.0\",\"RecomendedApps\":[{\"name\":\"Cached\",\"icon\":\"\",\"icon2\":\"\",\"icon3\":\"\",\"link\":\"x\",\"type\":\"1\"}]}";
        AppConfig.putString("rec_data", cached);
        AppConfig.putString("recommanded_date", new FirstActivity().getCurrentDate());
        FirstActivity a = start();
        assertEquals(1, a.newUpdateList.getAdapter().getItemCount());
        assertEquals("Cached", a.recommendedApps.get(0).name);

        // An old stamp makes the cache stale, so a new activity fetches again and ends up with the
        // backend's five apps.
        AppConfig.putString("recommanded_date", "01-Jan-2000");
        FirstActivity b = start();
        Wait.until(() -> b.recommendedApps.size() == 5, 10);
    }

    @Test
    public void cachedVersionThatIsNoNumberStillShowsTheApps() {
        // App_Version "1.2.3" is not a plain number, yet the cached list must still show.
        AppConfig.putString("rec_data", "{\"App_Version\":\"1.2.3\",\"RecomendedApps\":[{\"name\":\"Cached\",\"icon\":\"\",\"icon2\":\"\",\"icon3\":\"\",\"link\":\"x\",\"type\":\"1\"}]}");
        AppConfig.putString("recommanded_date", new FirstActivity().getCurrentDate());
        assertEquals(1, start().newUpdateList.getAdapter().getItemCount());
    }

    @Test
    public void isDateExpiredOnlyForEarlierDays() {
        FirstActivity a = new FirstActivity();
        Calendar c = Calendar.getInstance();
        // c moves back one day to yesterday, which is expired; the later +2 lands on tomorrow,
        // which is not.
        c.add(Calendar.DATE, -1);
        assertTrue(a.isDateExpired(a.dateFormat.format(c.getTime())));
        assertFalse(a.isDateExpired(a.getCurrentDate()));
        c.add(Calendar.DATE, 2);
        assertFalse(a.isDateExpired(a.dateFormat.format(c.getTime())));
        assertTrue(a.isDateExpired("not a date")); // an unparsable date is fetched again
    }

    @Test
    public void startRateShareMoreSendTheirIntents() {
        // ACCOUNT supplies the publisher name for the More link, and its space stays unencoded in
        // the expected address.
        AppConfig.putString("ACCOUNT", "Score Maker");
        FirstActivity a = start();
        assertEquals(Second_StartScreen.class.getName(), tap(a, R.id.img_start).getComponent().getClassName());
        Intent rate = tap(a, R.id.img_rate);
        assertEquals("market://details?id=" + a.getPackageName(), rate.getDataString());
        // Share goes through a chooser, so the ACTION_SEND intent itself is found in the chooser's
        // EXTRA_INTENT.
        Intent share = tap(a, R.id.img_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(a.getPackageName()));
        assertEquals("market://search?q=pub:Score Maker", tap(a, R.id.img_more).getDataString());
    }

    @Test
    public void privacyOpensPageAndDisclaimerShowsDialog() {
        FirstActivity a = start();
        assertEquals(PrivacyPolicyActivity.class.getName(), tap(a, R.id.img_privacy).getComponent().getClassName());
        tap(a, R.id.text_disclaimer);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog's text is read from the platform's message view, and it must equal the
        // disclaimer_text string.
        assertEquals(a.getString(R.string.disclaimer_text), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void deviceTokenIsStoredAndSaved() throws Exception {
        FirstActivity a = start();
        SharedPreferences gcm = a.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        // The api key is stored only after the token has been sent to the backend, so its presence
        // marks the end of that round trip.
        Wait.until(() -> !gcm.getString("api_key", "").isEmpty(), 10);
        String token = gcm.getString("device_token", "");
        // The backend's savedTokens map records the api key it returned for each token it
        // received, and the stored pair must match it.
        assertEquals(HomeRoute.savedTokens.get(token), gcm.getString("api_key", ""));
    }

    @Test
    public void tokenPlaceholderRules() {
        FirstActivity a = start();
        SharedPreferences gcm = a.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        DeviceTokenListener l = new DeviceTokenListener(a);
        gcm.edit().clear().commit();
        // Starting from cleared preferences, a failed token task writes nothing.
        l.onComplete(Tasks.forException(new Exception("offline")));
        assertEquals("", gcm.getString("device_token", ""));
        // A null token stores the placeholder "1234".
        l.onComplete(Tasks.forResult(null));
        assertEquals("1234", gcm.getString("device_token", ""));
        // A real token replaces the placeholder.
        l.onComplete(Tasks.forResult("real"));
        assertEquals("real", gcm.getString("device_token", ""));
        // Once a real token is stored, a different one that arrives later is ignored.
        l.onComplete(Tasks.forResult("other"));
        assertEquals("real", gcm.getString("device_token", ""));
    }

    @Test
    public void flexibleUpdateDownloadsThenInstallsFromSnackbar() {
        // Version code 2 with FLEXIBLE makes the fake report an update, so starting the activity
        // brings up the confirmation dialog.
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        FirstActivity a = start();
        assertTrue(updates.isConfirmationDialogVisible());
        // The fake moves through acceptance, download start and download completion. Completion
        // must bring up the install snackbar, whose action starts the install.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar sits in the window's view tree, so its action is found from the root view
        // by its Material id.
        View action = a.rootLayout.getRootView().findViewById(com.google.android.material.R.id.snackbar_action);
        action.performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void destroyedHomeNoLongerHearsTheUpdate() {
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        ActivityController<FirstActivity> home = Robolectric.buildActivity(FirstActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        // The activity is destroyed before the download completes, and no snackbar may appear
        // after that.
        home.destroy();
        updates.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.get().rootLayout.getRootView().findViewById(com.google.android.material.R.id.snackbar_action));
    }

    @Test
    public void installDialogWhenStatusIsOne() {
        // Status "1" makes the activity show the install dialog, and its button must open the
        // address stored under "path".
        AppConfig.putString("status", "1");
        AppConfig.putString("path", "market://details?id=example.new.app");
        FirstActivity a = start();
        assertTrue(a.installDialog.isShowing());
        a.installDialog.findViewById(R.id.update).performClick();
        assertEquals("market://details?id=example.new.app", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /**
     * Sets the active network's capabilities to a fresh set, which has the VPN transport only when
     * on is true. Calling it with false therefore clears a VPN set earlier.
     */
    private void vpn(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void vpnDialogShowsLookedUpAddress() throws Exception {
        // The dialog shows the city_ip value as the IP, and the city "Chennai" comes back from the
        // lookup of that address.
        AppConfig.putString("city_ip", "203.0.113.7");
        vpn(true);
        FirstActivity a = start();
        assertTrue(a.vpnDialog.isShowing());
        // The details layout becomes visible only after the lookup returns, so the test polls for
        // it.
        Wait.until(() -> a.detailsLayout.getVisibility() == View.VISIBLE, 10);
        assertEquals("Chennai", a.cityText.getText().toString());
        assertEquals("203.0.113.7", a.ipText.getText().toString());
    }

    @Test
    public void vpnDialogOnlyWithVpnAndDetectOn() {
        vpn(false);
        assertFalse(start().vpnDialog.isShowing());
        vpn(true);
        // vpn_detect "0" keeps the dialog hidden even while a VPN is present.
        AppConfig.putString("vpn_detect", "0");
        assertFalse(start().vpnDialog.isShowing());
    }

    @Test
    public void backGoesThroughAdToExitScreen() {
        FirstActivity a = start();
        // Back shows the ad gate first, and the exit screen opens once the ad is closed.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RecommandedAppsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
