/*
 * Robolectric tests for screens that take their data from the app rather than from a backend: the
 * record corner and its top-ten preview, the row types of the ad-mixing adapters, the team squad
 * buttons, the venue list, the cricket game page, and static ad rows with no destination.
 * Navigation is checked by clicking, reading the next started intent from the activity's shadow,
 * and then building the target activity from that intent, since Robolectric records started
 * activities but does not launch them. main-looper tasks are run with idle() after each click, so
 * click handlers that post their work have finished before anything is checked.
 */
package com.cynorix.liveipl.livescore.Record_Corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynorix.liveipl.livescore.PlayCricket.Play_cricket_activity;
import com.cynorix.liveipl.livescore.R;
import com.cynorix.liveipl.livescore.Team_Squads.Teams_Squads;
import com.cynorix.liveipl.livescore.Team_Squads.Teams_Squads_list;
import com.cynorix.liveipl.livescore.Venue.Venue;
import com.facebook.ads.Ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdListAdapter;
import unnamed.NativeAdAdapter;
import unnamed.RecordItem;
import unnamed.VenueInfo;

@RunWith(RobolectricTestRunner.class)
public class RecordsSquadsVenuesTest {

    /**
     * Runs every task queued on the main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a record row by position, using the position as the item id as well.
     * getChildAt(position) expects the row to be on screen from the top of the list. Returns the
     * intent started by the click, or null if none was started.
     */
    private static Intent tapRecord(Record_Corner_Activity corner, int position) {
        ListView list = corner.findViewById(R.id.list_view);
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
        return shadowOf(corner).getNextStartedActivity();
    }

    @Test
    public void recordCornerOpensTheChosenTypesTopTen() {
        Record_Corner_Activity corner = Robolectric.buildActivity(Record_Corner_Activity.class).setup().get();
        // Row 1 is expected to be the "Most Sixes" record type, which is carried in the
        // "record_type" extra.
        Intent intent = tapRecord(corner, 1);
        assertEquals(Record_preview.class.getName(), intent.getComponent().getClassName());
        assertEquals("Most Sixes", intent.getStringExtra("record_type"));

        Record_preview preview = Robolectric.buildActivity(Record_preview.class, intent).setup().get();
        assertEquals("Most Sixes", ((TextView) preview.findViewById(R.id.title_toolbar)).getText().toString());
        RecyclerView recycler = preview.findViewById(R.id.recycle_record);
        // Each preview lists ten entries, and Chris Gayle is the first for this type.
        assertEquals(10, recycler.getAdapter().getItemCount());
        assertEquals("Chris Gayle", ((TextView) recycler.getChildAt(0).findViewById(R.id.top_recorderName)).getText().toString());
    }

    @Test
    public void everyRecordTypeHasItsOwnTopTen() {
        // The type names come from the field of an activity created with new, so only its field
        // initializers run and no lifecycle method is called.
        for (String type : new Record_Corner_Activity().recordTypes) {
            Intent intent = new Intent().putExtra("record_type", type);
            Record_preview preview = Robolectric.buildActivity(Record_preview.class, intent).setup().get();
            assertEquals(type, preview.titleText.getText().toString());
            // The type is the failure message, so a failure shows which record type lacks ten
            // entries.
            assertEquals(type, 10, preview.items.size());
            // The first entry's position is expected to be the two-digit text "01".
            assertEquals("01", ((RecordItem) preview.items.get(0)).position);
        }
    }

    @Test
    public void rowTypeFollowsTheItemClass() {
        Record_preview preview = Robolectric.buildActivity(Record_preview.class,
                new Intent().putExtra("record_type", "Most Run")).setup().get();
        // An anonymous Ad with no members of its own is enough, since only its class decides the
        // row type.
        Ad facebookAd = new Ad() { };
        AdListAdapter records = new AdListAdapter(preview,
                new ArrayList<>(Arrays.asList(new RecordItem("01", "A", "1"), facebookAd, "other")));
        // Both adapters map their own item class to 0, an Ad to 1 and any other object to 2.
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(records.getItemViewType(0), records.getItemViewType(1), records.getItemViewType(2)));
        NativeAdAdapter venues = new NativeAdAdapter(preview,
                new ArrayList<>(Arrays.asList(new VenueInfo(R.drawable.g1, "V", "L", "1900", "1"), facebookAd, "other")));
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(venues.getItemViewType(0), venues.getItemViewType(1), venues.getItemViewType(2)));
    }

    @Test
    public void eachTeamButtonOpensThatTeamsSquad() {
        Teams_Squads_list list = Robolectric.buildActivity(Teams_Squads_list.class).setup().get();
        // Buttons and team codes are paired by index across ten teams; each button must open the
        // squad screen with its code in the "Team" extra.
        int[] buttons = {R.id.btn_chennai, R.id.btn_mumbhai, R.id.btn_kolkata, R.id.btn_hyder, R.id.btn_royal,
                R.id.btn_delhi, R.id.btn_kings, R.id.btn_rajsthan, R.id.btn_gt, R.id.btn_lsg};
        String[] codes = {"CSK", "MI", "KKR", "SRH", "RCB", "DC", "KXIP", "RR", "GT", "LSG"};
        for (int i = 0; i < buttons.length; i++) {
            list.findViewById(buttons[i]).performClick();
            idle();
            Intent intent = shadowOf(list).getNextStartedActivity();
            assertEquals(Teams_Squads.class.getName(), intent.getComponent().getClassName());
            assertEquals(codes[i], intent.getStringExtra("Team"));
            Teams_Squads squad = Robolectric.buildActivity(Teams_Squads.class, intent).setup().get();
            // Every squad screen is expected to list eleven players.
            assertEquals(11, ((ListView) squad.findViewById(R.id.list_view)).getAdapter().getCount());
        }
    }

    @Test
    public void venueListShowsEveryStadium() {
        Venue venue = Robolectric.buildActivity(Venue.class).setup().get();
        RecyclerView recycler = venue.findViewById(R.id.recyclerview);
        // The venue list is expected to hold ten stadiums, with Narendra Modi Stadium first.
        assertEquals(10, recycler.getAdapter().getItemCount());
        assertEquals("Narendra Modi Stadium", ((TextView) recycler.getChildAt(0).findViewById(R.id.stadiumName)).getText().toString());
    }

    @Test
    public void playCricketLoadsTheGamePageAndBackLeavesThroughTheAdGate() {
        Play_cricket_activity play = Robolectric.buildActivity(Play_cricket_activity.class).setup().get();
        WebView web = play.findViewById(R.id.play_cricketWeb);
        // The web view is expected to load the game page as soon as the activity is set up.
        assertEquals("https://doodlecricket.github.io/", shadowOf(web).getLastLoadedUrl());
        // After the back button and an idle, the activity must be finishing.
        play.findViewById(R.id.back_btn).performClick();
        idle();
        assertTrue(play.isFinishing());
    }

    /** Puts an ad row first in a screen's list and taps its static ad, as shown with no path configured. */
    private static void tapStaticAd(android.app.Activity screen, RecyclerView recycler, List<Object> items) {
        // Inserting the "ad" string at index 0 and notifying the adapter makes the first row an ad
        // row. The list must be the same list object that the adapter holds, or the adapter never
        // sees the new row.
        items.add(0, "ad");
        recycler.getAdapter().notifyItemInserted(0);
        // Layout is needed so that row 0 exists as a child view and can be clicked.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        recycler.getChildAt(0).findViewById(R.id.rl_static_layout_16).performClick();
        idle();
        // A null next intent shows that tapping the ad started no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void staticAdWithNoPathOpensNothing() {
        // With checkActivities on, starting an intent that no activity resolves throws, so a stray
        // intent from the ad tap fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Record_preview preview = Robolectric.buildActivity(Record_preview.class,
                new Intent().putExtra("record_type", "Most Run")).setup().get();
        // The same check runs on the records preview and on the venue list, each with its own
        // recycler and item list.
        tapStaticAd(preview, preview.findViewById(R.id.recycle_record), preview.items);
        Venue venue = Robolectric.buildActivity(Venue.class).setup().get();
        tapStaticAd(venue, venue.findViewById(R.id.recyclerview), venue.venues);
    }
}
