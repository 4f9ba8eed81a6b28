/*
 * Robolectric tests for the fantasy flow, run against the backend's data: the match list, one
 * match's info, and the team list for a chosen team type. Helpers create and bind row holders
 * directly, read texts and visibilities by id, and wait for started intents, since every screen
 * loads asynchronously. refresh reaches the SwipeRefreshLayout listener by reflection. dispatchers
 * counts live Volley NetworkDispatcher threads, so the tests can check that refreshing keeps one
 * request queue and that closing a screen stops it.
 */
package com.cynorix.liveipl.livescore.Fantasy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkDispatcher;
import com.cynorix.liveipl.livescore.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.Wait;
import unnamed.MatchAndAdAdapter;
import unnamed.TeamAdapter;

/** Fantasy matches -> match info -> team info, against the backend's fantasy_matches.json. */
@RunWith(RobolectricTestRunner.class)
public class FantasyTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Every fantasy screen here reads its match from the match_id extra.
     */
    private static Intent match(String id) {
        return new Intent().putExtra("match_id", id);
    }

    /**
     * Creating and binding a holder by hand avoids any layout pass; view type 0 yields a match
     * row.
     */
    private static MatchAndAdAdapter.MatchRowHolder row(Team_Fantasy activity, int position) {
        MatchAndAdAdapter.MatchRowHolder holder = (MatchAndAdAdapter.MatchRowHolder)
                activity.adapter.onCreateViewHolder(activity.recyclerView, 0);
        activity.adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shown(android.app.Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static Intent started(android.app.Activity activity) throws Exception {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Pulls to refresh: SwipeRefreshLayout has no public way to its listener. */
    private static void refresh(android.app.Activity activity, int swipeId) throws Exception {
        java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener field is private, so it must be made accessible before get.
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(activity.findViewById(swipeId))).onRefresh();
    }

    private static long dispatchers() {
        // Threads are counted across the whole JVM, so queues left by other screens are included.
        // Callers therefore compare against a count taken first.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** Live Volley network threads, once they number the expected count or 2 s have passed. */
    private static long dispatchers(long expected) throws InterruptedException {
        // This polls every 10 ms, up to 200 times (about 2 s), and returns the count at the end,
        // so a mismatch fails the assertion instead of hanging.
        for (int i = 0; i < 200 && dispatchers() != expected; i++) {
            Thread.sleep(10);
        }
        return dispatchers();
    }

    /** Two refreshes leave one queue's four threads running, and closing the screen ends them. */
    private static void refreshesKeepOneQueue(ActivityController<?> screen, int swipeId) throws Exception {
        long open = dispatchers();
        refresh(screen.get(), swipeId);
        refresh(screen.get(), swipeId);
        // If a refresh started a new queue without stopping the old one, the count would grow by
        // four threads per refresh.
        assertEquals(open, dispatchers(open));
        screen.destroy();
        // Destroying the screen must stop its queue, removing exactly its four dispatchers.
        assertEquals(open - 4, dispatchers(open - 4));
    }

    @Test
    public void matchListShowsMatchesWithCountsAndAdRowsAndOpensMatchInfo() throws Exception {
        Team_Fantasy activity = Robolectric.buildActivity(Team_Fantasy.class).setup().get();
        Wait.until(() -> activity.adapter != null, 10);

        // Three matches, an ad row after the second: the row type follows the item's class.
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals(0, activity.adapter.getItemViewType(1));
        assertEquals(2, activity.adapter.getItemViewType(2));
        assertEquals(0, activity.adapter.getItemViewType(3));

        MatchAndAdAdapter.MatchRowHolder holder = row(activity, 0);
        assertEquals("Mumbai Indians", holder.team1Name.getText().toString());
        // A count of 2 or more is shown with its number and the plural "Teams".
        assertEquals("2 Pro Teams", holder.highlightRight.getText().toString());
        assertEquals("3 Final Teams", holder.finalCount.getText().toString());

        holder.cardView.performClick();
        Intent intent = started(activity);
        assertEquals(Fatansy_match_info.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("match_id"));
    }

    @Test
    public void matchRowCountLabelsAreSingularPluralOrHidden() throws Exception {
        Team_Fantasy activity = Robolectric.buildActivity(Team_Fantasy.class).setup().get();
        Wait.until(() -> activity.adapter != null, 10);

        MatchAndAdAdapter.MatchRowHolder one = row(activity, 0);
        // A count of 1 takes the singular label.
        assertEquals("1 H2H/SL Team", one.highlightLeft.getText().toString());
        assertEquals("1 Pre-Lineup Team", one.preLineupCount.getText().toString());

        MatchAndAdAdapter.MatchRowHolder some = row(activity, 1);
        assertEquals("1 Pro Team", some.highlightRight.getText().toString());
        assertEquals("2 H2H/SL Teams", some.highlightLeft.getText().toString());
        // A zero count hides its label instead of showing "0".
        assertEquals(View.GONE, some.finalCount.getVisibility());
        assertEquals(View.GONE, some.topHalfCount.getVisibility());

        // A holder reused for a match with no teams hides every label it showed before.
        MatchAndAdAdapter.MatchRowHolder none = row(activity, 0);
        // Binding the third match, which has no teams, onto a holder first bound to match 0 checks
        // that binding resets every label rather than only setting those with counts.
        activity.adapter.onBindViewHolder(none, 3);
        assertEquals(View.GONE, none.highlightRight.getVisibility());
        assertEquals(View.GONE, none.highlightLeft.getVisibility());
        assertEquals(View.GONE, none.preLineupCountDot.getVisibility());
        assertEquals(View.GONE, none.topHalfCount.getVisibility());
    }

    @Test
    public void matchInfoShowsTeamTypesByCountAndOpensTeamInfo() throws Exception {
        Fatansy_match_info activity =
                Robolectric.buildActivity(Fatansy_match_info.class, match("101")).setup().get();
        Wait.until(() -> text(activity, R.id.matchInfoTeamsVs).length() > 0, 10);

        assertEquals("Mumbai Indians vs Chennai Super Kings", text(activity, R.id.matchInfoTeamsVs));
        // The match info screen uses the same singular and plural rule, counting per team type.
        assertEquals("2 Teams", text(activity, R.id.matchInfoProTeamCount));
        assertEquals("1 Team", text(activity, R.id.matchInfoH2hTeamCount));
        assertEquals("3 Teams", text(activity, R.id.matchInfoFinalTeamCount));
        assertEquals("1 Team", text(activity, R.id.matchInfoprelineupTeamCount));
        assertEquals(View.VISIBLE, shown(activity, R.id.matchInfoScheduleBox));

        // The final-team card passes the match id and team_type "final" to the team screen.
        activity.finalTeamCard.performClick();
        Intent intent = started(activity);
        assertEquals(Fantasy_team_info.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("match_id"));
        assertEquals("final", intent.getStringExtra("team_type"));
    }

    @Test
    public void matchInfoHidesTeamTypesWithoutTeamsAndEmptySchedule() throws Exception {
        // Match 102 has H2H teams but no final or pre-lineup teams. Match 103 has no teams of any
        // type and an empty schedule.
        Fatansy_match_info some =
                Robolectric.buildActivity(Fatansy_match_info.class, match("102")).setup().get();
        Wait.until(() -> text(some, R.id.matchInfoTeamsVs).length() > 0, 10);
        assertEquals(View.VISIBLE, shown(some, R.id.matchInfoGetH2hTeam));
        assertEquals(View.GONE, shown(some, R.id.matchInfoGetFinalTeam));
        assertEquals(View.GONE, shown(some, R.id.matchInfoGetprelineupTeam));

        Fatansy_match_info none =
                Robolectric.buildActivity(Fatansy_match_info.class, match("103")).setup().get();
        Wait.until(() -> text(none, R.id.matchInfoTeamsVs).length() > 0, 10);
        assertEquals(View.GONE, shown(none, R.id.matchInfoGetProTeam));
        assertEquals(View.GONE, shown(none, R.id.matchInfoGetH2hTeam));
        assertEquals(View.GONE, shown(none, R.id.matchInfoScheduleBox));
    }

    @Test
    public void teamInfoListsTheChosenTypesTeams() throws Exception {
        Fantasy_team_info activity = Robolectric.buildActivity(Fantasy_team_info.class,
                match("101").putExtra("team_type", "final")).setup().get();
        Wait.until(() -> activity.adapter != null, 10);

        // Only the header for the requested team type is shown.
        assertEquals(View.VISIBLE, shown(activity, R.id.teamInfoHeaderFinal));
        assertEquals(View.GONE, shown(activity, R.id.teamInfoHeaderPro));
        assertEquals(3, activity.adapter.getItemCount());
        RecyclerView list = activity.recyclerView;
        TeamAdapter.TeamHolder holder = activity.adapter.onCreateViewHolder(list, 0);
        // Binding position 2 labels the row "Team 3", so numbering starts at 1.
        activity.adapter.onBindViewHolder(holder, 2);
        assertEquals("Team 3", holder.teamNo.getText().toString());
    }

    @Test
    public void refreshesAndCloseStopTheScreensRequestQueues() throws Exception {
        refreshesKeepOneQueue(Robolectric.buildActivity(Fatansy_match_info.class, match("101")).setup(),
                R.id.matchInfoSwipe);
        refreshesKeepOneQueue(Robolectric.buildActivity(Fantasy_team_info.class,
                match("101").putExtra("team_type", "final")).setup(), R.id.teamInfoSwipe);
    }

    @Test
    public void scrollingTheTeamsAfterARefreshBindsNoClearedRow() throws Exception {
        Fantasy_team_info activity = Robolectric.buildActivity(Fantasy_team_info.class,
                match("101").putExtra("team_type", "final")).setup().get();
        Wait.until(() -> activity.adapter != null, 10);
        RecyclerView list = activity.recyclerView;
        // A window one row high, so scrolling down has to bind the next team.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), 100);

        // The refresh clears and refills the list. Scrolling right after it must not bind a row
        // from the cleared data, and the list must end with all three teams again.
        refresh(activity, R.id.teamInfoSwipe);
        list.scrollBy(0, 400);
        Wait.until(() -> activity.adapter.getItemCount() == 3, 10);
    }
}
