/*
 * Robolectric tests for the launcher screen's startup. It fetches the settings document that the
 * test backend serves as splash.json, looks up the device's address, stores ad ids and counters in
 * AppConfig, shows the open ad and then hands over to the consent screen. Each test changes one
 * input: the served JSON, the network state, or a proxy that breaks the address lookup. It then
 * checks which values end up stored and that the screen still moves on. The tests poll AppConfig
 * or the started-activity queue with Wait.until, because the fetches finish asynchronously.
 */
package com.cynorix.liveipl.livescore.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Data;
import backend.Wait;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class Splash_ScreenTest {
    /**
     * Starts made from any screen are recorded on the application's shadow, so the tests read the
     * next intent from here rather than from the splash activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        // Passing null undoes an override set by useSettings or a test, so the next test gets the
        // backend's default splash.json.
        Data.use("splash.json", null);
    }

    private Activity launch() throws Exception {
        // The launcher activity is resolved from the package's launch intent rather than named, so
        // the instanceof check below also confirms Splash_Screen is the entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // The launch intent itself is handed to the activity, so the screen starts as a real
        // launcher would start it.
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    /** Serves splash.json with the app's settings changed by the edit. */
    private static void useSettings(Edit edit) throws Exception {
        // Edits apply to the object under apps, then YOUR_APP_CODE. The whole document is
        // re-serialised and served in place of the file until tearDown.
        JSONObject data = Data.object("splash.json");
        edit.apply(data.getJSONObject("apps").getJSONObject("YOUR_APP_CODE"));
        Data.use("splash.json", data.toString());
    }

    private interface Edit {
        void apply(JSONObject app) throws Exception;
    }

    @Test
    public void launcherFetchesSettingsAndAddressThenOpensConsent() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof Splash_Screen);
        Wait.until(() -> !AppConfig.getString("google_app_full", "").isEmpty(), 20);

        assertFalse(AppConfig.getString("text_response", "").isEmpty());
        assertFalse(AppConfig.getString("city_ip", "").isEmpty());
        // The default of "-" means a missing vpn_ip cannot pass by matching the default of an
        // empty city_ip.
        assertEquals(AppConfig.getString("city_ip", ""), AppConfig.getString("vpn_ip", "-"));
        // The ad ids answer for this address, not the stored settings text.
        assertEquals("unit-full-local", AppConfig.getString("google_app_full", ""));
        assertEquals("Cricket Apps Local", AppConfig.getString("ACCOUNT", ""));
        assertEquals(3, AppConfig.getInt("ad_count", 0));
        // peek leaves the queue untouched; nothing has started yet because the handover waits on a
        // delay.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(((Splash_Screen) splash).openAd.isAdAvailable());

        // Seven seconds of main-looper time run the delayed handover, including the open ad's show
        // and dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Privacypolicy_Action.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(Splash_Screen.firstScreenDone);
        assertNull(((Splash_Screen) splash).openAd.appOpenAd); // the open ad was shown and closed
    }

    @Test
    public void statusZeroFallsBackToStoredSettingsText() throws Exception {
        // An empty regions object makes the address-specific reply carry status 0. The ids then
        // come from the stored settings text, giving "unit-full-1" and "Cricket Apps" instead of
        // the Local values.
        useSettings(app -> app.put("regions", new JSONObject()));
        launch();
        Wait.until(() -> !AppConfig.getString("google_app_full", "").isEmpty(), 20);

        assertEquals("unit-full-1", AppConfig.getString("google_app_full", ""));
        assertEquals("Cricket Apps", AppConfig.getString("ACCOUNT", ""));
    }

    @Test
    public void settingsWithMissingKeyGoStraightOn() throws Exception {
        // With qureka_url gone, parsing stops at that key, and the screen must still hand over
        // rather than wait forever.
        useSettings(app -> app.getJSONObject("settings").getJSONObject("ad_ids").remove("qureka_url"));
        Activity splash = launch();
        // The ad ids may never be stored here, so the wait is on the started activity instead.
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null, 20);

        assertEquals(Privacypolicy_Action.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Values read before the missing key stay stored; those after it are not.
        assertEquals("Cricket Apps Local", AppConfig.getString("ACCOUNT", ""));
        assertEquals("", AppConfig.getString("AD_QUREKA", ""));
    }

    @Test
    public void noInternetDialogOpensSettingsAndRetries() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real NetworkInfo is kept so it can be restored later. A null active network makes
        // the screen show its no-internet dialog instead of fetching.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(com.cynorix.liveipl.livescore.R.id.action_settings).performClick();
        // The settings button sends the wireless-settings action.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // Still offline: retry shows the dialog again.
        dialog.findViewById(com.cynorix.liveipl.livescore.R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        // A retry while offline dismisses the old dialog and builds a new one, so the test checks
        // both identity and visibility.
        assertTrue(again != dialog && again.isShowing());

        // With the network restored, the next retry starts the fetch, and the wait below passes
        // only if ad ids get stored.
        shadowOf(cm).setActiveNetworkInfo(network);
        again.findViewById(com.cynorix.liveipl.livescore.R.id.yes).performClick();
        assertFalse(again.isShowing());
        Wait.until(() -> !AppConfig.getString("google_app_full", "").isEmpty(), 20);
    }

    @Test
    public void addressReplyWithoutActiveNetworkGoesOn() throws Exception {
        // Still connected, but no active Network, so no capabilities for the address reply.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        launch();
        Wait.until(() -> !AppConfig.getString("google_app_full", "").isEmpty(), 20);

        assertFalse(AppConfig.getString("city_ip", "").isEmpty());
        assertEquals("unit-full-local", AppConfig.getString("google_app_full", ""));
    }

    @Test
    public void failedAddressLookupStillFetchesAdIds() throws Exception {
        ProxySelector backend = ProxySelector.getDefault();
        int closedPort;
        // Port 0 binds a free port. The socket closes when the try block ends, leaving a port
        // nothing listens on, so any connection through the proxy fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        Proxy nowhere = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), closedPort));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only hosts containing "adsconfig" keep the saved selector's route to the
                // backend. Every other host, the address lookup included, goes to the dead proxy.
                return uri.getHost().contains("adsconfig") ? backend.select(uri) : Collections.singletonList(nowhere);
            }
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        try {
            launch();
            Wait.until(() -> !AppConfig.getString("google_app_full", "").isEmpty(), 20);
        } finally {
            // The selector is restored in finally, so a timed-out wait cannot leave later tests
            // with broken routing.
            ProxySelector.setDefault(backend);
        }
        // No address is known, so the ad ids answer status 0 and the settings text is used.
        assertEquals("", AppConfig.getString("city_ip", ""));
        assertEquals("unit-full-1", AppConfig.getString("google_app_full", ""));
    }

    @Test
    public void failedSettingsDownloadGoesOnWithoutAds() throws Exception {
        // A body that is not JSON makes the settings parse fail. No ad id is stored, yet the
        // screen still hands over.
        Data.use("splash.json", "unavailable");
        Activity splash = launch();
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null, 20);

        assertEquals(Privacypolicy_Action.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("", AppConfig.getString("google_app_full", ""));
    }

    @Test
    public void nonNumericAdCountGoesStraightOn() throws Exception {
        // A non-numeric string where back_ad_count is parsed as a number ends settings handling
        // early, and the screen goes straight on.
        useSettings(app -> app.getJSONObject("settings").getJSONObject("ad_ids").put("back_ad_count", "x"));
        Activity splash = launch();
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null, 20);

        assertEquals(Privacypolicy_Action.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void destroyedSplashOpensNothingLater() throws Exception {
        ActivityController<Splash_Screen> controller = Robolectric.buildActivity(Splash_Screen.class).setup();
        Wait.until(() -> !AppConfig.getString("google_app_full", "").isEmpty(), 20);
        // The screen is destroyed after settings arrive but before the handover delay ends. Eight
        // seconds of looper time then pass, and no start may be queued.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
