/*
 * Robolectric tests that drive the live-score screens against a backend started before each test:
 * the dashboard match list, the pager that holds the details and scorecard fragments, and their
 * timed refresh. Responses arrive off the main thread, so each test builds an activity and then
 * polls with Wait.until until the fields it checks are filled. The helpers build on each other:
 * pager starts the activity with the match key and status extras, page picks a fragment out of it
 * by class, and details also waits for the first fetch. Tests that rewrite a backend file with
 * Data.use pass null for that file in a finally block, so the next test starts from the same data.
 */
package com.cynorix.liveipl.livescore.LiveLine.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.android.volley.NetworkDispatcher;
import com.cynorix.liveipl.livescore.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Data;
import backend.Wait;
import unnamed.AppConfig;
import unnamed.LiveDetailsFragment;
import unnamed.ScorecardFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveLineTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the backend is up before any activity here sends its first
        // request.
        Backend.start();
    }

    /**
     * Casts the found view to TextView, so a wrong id fails with a ClassCastException or
     * NullPointerException rather than a false assertion.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds the pager the way the list opens it, with the "match_key" and "status" extras.
     * setup() runs the lifecycle through resume, so the fragments exist when this returns.
     */
    private LiveLine_Pager_Activity pager(String key, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveLine_Pager_Activity.class)
                .putExtra("match_key", key).putExtra("status", status);
        return Robolectric.buildActivity(LiveLine_Pager_Activity.class, intent).setup().get();
    }

    /**
     * Returns the first fragment of the given class that the activity's fragment manager holds. If
     * there is none it throws an AssertionError that names the class, so the failure reads more
     * clearly than a later NullPointerException.
     */
    private <T extends Fragment> T page(LiveLine_Pager_Activity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The pager's details page once its first fetch has shown the match. */
    private LiveDetailsFragment details(String key) throws Exception {
        // Status "1" is the value every test in this class passes for a match being shown live.
        LiveDetailsFragment details = page(pager(key, "1"), LiveDetailsFragment.class);
        // A filled batting-team text is taken as the sign that the first response has been bound
        // to the views.
        Wait.until(() -> details.battingTeam.getText().length() > 0, 10);
        return details;
    }

    @Test
    public void listShowsLiveMatchesWithStatusIcons() throws Exception {
        Dashboard_LiveLine_Activity activity = Robolectric.buildActivity(Dashboard_LiveLine_Activity.class).setup().get();
        Wait.until(() -> activity.matchList.getAdapter() != null, 10);
        // The backend's list response is expected to hold four matches.
        assertEquals(4, activity.matchList.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // two calls getChildAt(0) returns null. The 4000-pixel height leaves room for every row.
        activity.matchList.measure(0, 0);
        activity.matchList.layout(0, 0, 1080, 4000);
        View first = activity.matchList.getChildAt(0);
        assertEquals("IND", text(first, R.id.team_a));
        assertEquals("India need 42 runs in 30 balls", text(first, R.id.comment));
        // The icon is matched by the drawable resource id that the shadow records, not by
        // comparing bitmaps.
        assertEquals(R.drawable.ds_status_live,
                shadowOf(((android.widget.ImageView) first.findViewById(R.id.tv_matchwon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void offlineListShowsOnlyAToast() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity is expected to skip loading and show only a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        Dashboard_LiveLine_Activity activity = Robolectric.buildActivity(Dashboard_LiveLine_Activity.class).setup().get();
        // Runs the main-looper tasks that are still queued, so a toast that was posted rather than
        // shown at once is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        // A null adapter shows that no list was built from any response.
        assertNull(activity.matchList.getAdapter());
    }

    @Test
    public void tappingAMatchOpensItsDetailsAndScorecard() throws Exception {
        Dashboard_LiveLine_Activity list = Robolectric.buildActivity(Dashboard_LiveLine_Activity.class).setup().get();
        Wait.until(() -> list.matchList.getAdapter() != null, 10);
        list.matchList.measure(0, 0);
        // The row must be laid out before a view inside it can be found and clicked.
        list.matchList.layout(0, 0, 1080, 4000);
        list.matchList.getChildAt(0).findViewById(R.id.linearLayout2).performClick();
        // A one-element array lets the lambda below keep the intent, since a lambda may only
        // capture effectively final locals.
        Intent[] opened = new Intent[1];
        Wait.until(() -> {
            // getNextStartedActivity takes each intent off the queue as it reads it, so intents
            // for other activities are skipped and the loop keeps polling until the pager's intent
            // comes up.
            Intent next = shadowOf(list).getNextStartedActivity();
            if (next != null && LiveLine_Pager_Activity.class.getName().equals(next.getComponent().getClassName())) {
                opened[0] = next;
            }
            return opened[0] != null;
        }, 10);
        assertEquals("4101", opened[0].getStringExtra("match_key"));

        // The pager is built from the captured intent, so it receives exactly the extras the list
        // sent.
        LiveLine_Pager_Activity pager = Robolectric.buildActivity(LiveLine_Pager_Activity.class, opened[0]).setup().get();
        LiveDetailsFragment details = page(pager, LiveDetailsFragment.class);
        ScorecardFragment scorecard = page(pager, ScorecardFragment.class);
        // Details and scorecard load separately, so the wait covers both before either is checked.
        Wait.until(() -> details.battingTeam.getText().length() > 0 && scorecard.adapter != null, 10);
        assertEquals("India", details.battingTeam.getText().toString());
        assertEquals("Kohli", details.strikerName.getText().toString());
        // The scorecard is expected to hold two teams, and the first, India, to list three
        // batsmen.
        assertEquals(2, scorecard.adapter.getItemCount());
        assertEquals("India", scorecard.teams.get(0).teamName);
        assertEquals(3, scorecard.teams.get(0).batsmen.size());
    }

    @Test
    public void detailsSpeakThenRefreshEveryTenSecondsWithSounds() throws Exception {
        LiveLine_Pager_Activity activity = pager("4101", "1");
        LiveDetailsFragment details = page(activity, LiveDetailsFragment.class);
        ScorecardFragment scorecard = page(activity, ScorecardFragment.class);
        // valueToDisplay holds the score text that is spoken and that changes on refresh, so the
        // test waits for it to be filled.
        Wait.until(() -> details.valueToDisplay.getText().length() > 0 && scorecard.adapter != null, 10);
        String score = details.valueToDisplay.getText().toString();
        TextToSpeech tts = details.textToSpeech;
        // The shadow keeps every text spoken, so the score can be found even after later speech.
        assertTrue(shadowOf(tts).getSpokenTextList().contains(score));
        assertEquals("45 47", shadowOf(tts).getLastSpokenText());
        // Keeps the first adapter so the wait below can tell when a refresh has replaced it.
        RecyclerView.Adapter<?> firstCard = scorecard.adapter;
        // Moving the main-looper clock ahead ten seconds runs the refresh that is scheduled on it.
        // No real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The refresh counts as done only when both the score text has changed and a new scorecard
        // adapter is set.
        Wait.until(() -> !details.valueToDisplay.getText().toString().equals(score) && scorecard.adapter != firstCard, 10);
        ShadowSoundPool pool = shadowOf(details.soundPool);
        boolean played = false;
        // Which sound plays depends on the new score text, so a play of any of these six resources
        // passes.
        for (int raw : new int[] {R.raw.chalu, R.raw.chauka, R.raw.single, R.raw.wicket, R.raw.wide, R.raw.six}) {
            played |= pool.wasResourcePlayed(raw);
        }
        // The score text is the failure message, so a failed run shows which text played no sound.
        assertTrue(details.valueToDisplay.getText().toString(), played);
    }

    @Test
    public void soundTogglesAreStoredInAppConfig() throws Exception {
        LiveDetailsFragment details = details("4101");
        // Each click flips the flag and stores it. The reads below pass the opposite default, so
        // they pass only if a value was really written: getBoolean("ComentryAudio", true) returns
        // false only when false was stored.
        details.commentarySoundIcon.performClick();
        assertFalse(AppConfig.getBoolean("ComentryAudio", true));
        assertFalse(details.commentaryOn);
        details.marketSoundIcon.performClick();
        assertFalse(AppConfig.getBoolean("MarketAudio", true));
        assertFalse(details.marketAudioOn);
        // Clicking both icons a second time turns the sounds back on. The market icon must then
        // show the sound-on drawable again.
        details.commentarySoundIcon.performClick();
        details.marketSoundIcon.performClick();
        assertTrue(AppConfig.getBoolean("ComentryAudio", false));
        assertTrue(AppConfig.getBoolean("MarketAudio", false));
        assertEquals(R.drawable.ic_sound_on, shadowOf(details.marketSoundIcon.getDrawable()).getCreatedFromResId());
    }

    /**
     * Checks a ball view's text, its background drawable by resource id, and its text colour
     * resolved from the given colour resource.
     */
    private void assertBall(TextView ball, String text, int drawable, int color) {
        assertEquals(text, ball.getText().toString());
        assertEquals(drawable, shadowOf(ball.getBackground()).getCreatedFromResId());
        assertEquals(ball.getResources().getColor(color), ball.getCurrentTextColor());
    }

    @Test
    public void detailsFollowTheirMatchAndItsType() throws Exception {
        // Match 4101 is expected to show the market-rate card, and 4102 the test-match rate card.
        LiveDetailsFragment t20 = details("4101");
        assertEquals("Australia", t20.teamBName.getText().toString());
        assertEquals(View.VISIBLE, t20.marketRateCard.getVisibility());
        assertEquals(View.GONE, t20.testRateCard.getVisibility());
        assertEquals("IND", t20.favouriteTeam.getText().toString());
        assertEquals("C.RR 8.93", t20.crr.getText().toString());
        assertEquals("R.RR 8.40", t20.cbRrr.getText().toString());
        // Strike rates are shown as the raw double string with no rounding, so these assertions
        // compare every digit, floating-point error included.
        assertEquals("141.66666666666669", t20.batsmanSr.getText().toString());
        assertEquals("128.57142857142858", t20.batsmanSr2.getText().toString());
        assertBall(t20.ball3, "W", R.drawable.ic_w, R.color.black);
        assertBall(t20.ball2, "4", R.drawable.ic_4s, R.color.white);
        assertBall(t20.ball5, "wd", R.drawable.ic_wd, R.color.black);

        LiveDetailsFragment test = details("4102");
        assertEquals("England", test.battingTeam.getText().toString());
        assertEquals(View.GONE, test.marketRateCard.getVisibility());
        assertEquals(View.VISIBLE, test.testRateCard.getVisibility());
        assertEquals("Draw", test.testDraw.getText().toString());
        assertEquals("C.RR 3.45", test.crr.getText().toString());
        // For 4102 the required-rate text is expected to be empty.
        assertEquals("", test.cbRrr.getText().toString());
        assertEquals("0.0", test.batsmanSr2.getText().toString());
        assertBall(test.ball4, "nb", R.drawable.ic_nb, R.color.white);
        assertBall(test.ball5, "1lb", R.drawable.ic_lb, R.color.white);
        // showBall is called directly here: "HW" is expected to show as "W" with the wicket style,
        // and "1b" to keep its text and take the ic_b background.
        test.showBall("HW", test.ball1);
        assertBall(test.ball1, "W", R.drawable.ic_w, R.color.black);
        test.showBall("1b", test.ball1);
        assertBall(test.ball1, "1b", R.drawable.ic_b, R.color.white);
    }

    @Test
    public void matchNotStartedKeepsNamesAndHidesEmptyFavourite() throws Exception {
        // Match 4103 has not started. Names are expected to stay empty, strike rates to show
        // "00.00", and balls to show "-".
        LiveDetailsFragment details = details("4103");
        assertEquals(View.GONE, details.marketRateCard.getVisibility());
        assertEquals("", details.strikerName.getText().toString());
        assertEquals("", details.bowlerName.getText().toString());
        assertEquals("00.00", details.batsmanSr.getText().toString());
        assertEquals("00.00", details.batsmanSr2.getText().toString());
        assertBall(details.ball1, "-", R.drawable.ic_0, R.color.white);
        assertEquals(View.GONE, details.overSessionCard.getVisibility());
    }

    @Test
    public void eachScoreTextPlaysItsSound() throws Exception {
        LiveDetailsFragment details = details("4103");
        ShadowSoundPool pool = shadowOf(details.soundPool);
        // The two arrays are paired by index; both hold eleven entries, so texts[i] must play
        // sounds[i].
        String[] texts = {"Ball Started", "0", "1 Run", "2 Runs", "3 Runs", "4-4-4", "6 Runs", "1NB", "2 Wide", "Freehit", "WICKET"};
        int[] sounds = {R.raw.chalu, R.raw.khali, R.raw.single, R.raw.double_run, R.raw.teen, R.raw.chauka, R.raw.six,
                R.raw.noball, R.raw.wide, R.raw.freehit, R.raw.wicket};
        for (int i = 0; i < texts.length; i++) {
            // Clearing the pool before each call makes each assertion see only the sound from that
            // call.
            pool.clearPlayed();
            details.playCommentarySound(texts[i]);
            assertTrue(texts[i], pool.wasResourcePlayed(sounds[i]));
        }
        TextToSpeech tts = details.textToSpeech;
        shadowOf(tts).clearLastSpokenText();
        // "Over Complete" speaks nothing at once. The speech comes only after two seconds of
        // main-looper time, as the next lines check.
        details.playCommentarySound("Over Complete");
        assertNull(shadowOf(tts).getLastSpokenText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Match Not Started", shadowOf(tts).getLastSpokenText());
        shadowOf(tts).clearLastSpokenText();
        // A result text speaks "Match Not Started" at once, with no looper time passing, since the
        // spoken text was cleared just before this call.
        details.playCommentarySound("India won by 5 runs");
        assertEquals("Match Not Started", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void liveVideoShowsFromTheDatabaseAndCloses() throws Exception {
        LiveDetailsFragment details = details("4101");
        // Runs queued main-looper work so the live-video views are updated before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // liveLayout and webView are static fields of the fragment class, so they are read from
        // the class and not from the instance.
        assertEquals(View.VISIBLE, LiveDetailsFragment.liveLayout.getVisibility());
        assertEquals("https://video.example/live/4101", shadowOf(LiveDetailsFragment.webView).getLastLoadedUrl());
        // Closing is expected both to hide the layout and to load a different page into the shared
        // web view.
        details.closeButton.performClick();
        assertEquals(View.GONE, LiveDetailsFragment.liveLayout.getVisibility());
        assertEquals("http://site.example", shadowOf(LiveDetailsFragment.webView).getLastLoadedUrl());
    }

    /**
     * Counts the running threads that are Volley NetworkDispatcher instances. Starting each new
     * RequestQueue starts its own dispatcher threads, so a poll that made its own queue would
     * raise this count.
     */
    private static int volleyDispatchers() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof NetworkDispatcher) n++;
        }
        return n;
    }

    @Test
    public void pollsReuseTheAppsOneRequestQueue() throws Exception {
        LiveLine_Pager_Activity activity = pager("4101", "1");
        LiveDetailsFragment details = page(activity, LiveDetailsFragment.class);
        ScorecardFragment scorecard = page(activity, ScorecardFragment.class);
        Wait.until(() -> details.battingTeam.getText().length() > 0 && scorecard.adapter != null, 10);
        int before = volleyDispatchers();
        // Three ten-second steps of looper time run three rounds of polling.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        assertEquals(before, volleyDispatchers());
    }

    @Test
    public void oneBatsmanInShowsTheStrikerAlone() throws Exception {
        // Replaces the two-batsman entry in live.json with a single striker and an empty second
        // name, along with the matching overs field.
        Data.use("live.json", Data.text("live.json")
                .replace("\"Kohli|Pandya\", \"oversB\": \"18,51|14,36\"", "\"Kohli|\", \"oversB\": \"51|36\""));
        try {
            LiveDetailsFragment details = details("4101");
            assertEquals("Kohli", details.strikerName.getText().toString());
            assertEquals("", details.nonStrikerName.getText().toString());
        } finally {
            Data.use("live.json", null);
        }
    }

    @Test
    public void aFailedScorecardLoadEndsTheLoadingView() throws Exception {
        // Sets the scorecard's data file to "down" so that its load fails.
        Data.use("live_players.json", "down");
        try {
            ScorecardFragment scorecard = page(pager("4101", "1"), ScorecardFragment.class);
            // The loading view must be hidden even when the load fails; otherwise this wait times
            // out.
            Wait.until(() -> scorecard.loadingLayout.getVisibility() == View.GONE, 10);
        } finally {
            Data.use("live_players.json", null);
        }
    }
}
