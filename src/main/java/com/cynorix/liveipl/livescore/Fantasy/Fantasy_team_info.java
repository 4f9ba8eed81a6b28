/*
 * Shows the team images of one fantasy team type for one match as a single-column list. onCreate
 * reads the match id and team type from the launching intent, reveals the header for that type,
 * fills the ad slot and calls loadTeams. Swipe-to-refresh empties the shared teams list and calls
 * loadTeams again. loadTeams sends a Volley request for the match id, writes the matchup and date
 * text, and appends one TeamItem per image URL of the chosen type to teams. It then passes teams
 * to setupRecycler, which builds the grid and adapter. The request queue is replaced on each load
 * and stopped in onDestroy.
 */
package com.cynorix.liveipl.livescore.Fantasy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.NativeAdLoader;
import unnamed.AppConfig;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import unnamed.TeamAdapter;
import unnamed.TeamItem;
import unnamed.FantasySpanLookup;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

public class Fantasy_team_info extends BaseActivity {

    /**
     * The match id is appended directly after the trailing "id=" to form the request URL.
     */
    public String baseUrl = "https://cricket-data.example/app/api/matches.php?id=";
    /**
     * Holds only the queue of the latest load: loadTeams stops the previous queue before creating
     * a new one, and onDestroy stops whichever is current.
     */
    public RequestQueue requestQueue;
    public String matchId;
    /**
     * Compared against "pro", "h2h", "final" and "prelineup" both in onCreate, to pick the header,
     * and in the response, to pick which image array becomes list items.
     */
    public String teamType;
    public int headerViewId;

    public RecyclerView recyclerView;
    public TeamAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Shared by the refresh listener, the response listener and the adapter. It is cleared on
     * refresh before reloading so new items are not appended after the old ones.
     */
    public ArrayList<Object> teams = new ArrayList<>();

    @Override
    public void onBackPressed() {
        {
            // Finishing is left to the ad helper's closed callback instead of calling super, so
            // the activity ends only when onClosed runs.
            Admob_Full_AD_New.getInstance().showBackAdIfCountReached(Fantasy_team_info.this, new Admob_Full_AD_New.AdClosedCallback() {
                @Override
                public void onClosed() {
                    finish();
                }
            });

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A "nav_bar" value of "0" turns on sticky immersive mode with the navigation bar hidden.
        // The default "1" leaves the system bars alone.
        if(AppConfig.getString("nav_bar", "1").equals("0"))
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_fantasy_team_info);

        // Getting match id
        Intent intent = getIntent();
        matchId = intent.getStringExtra("match_id");
        teamType = intent.getStringExtra("team_type");

        // Choosing header based on team type
        if (teamType.equals("pro")) {
            headerViewId = R.id.teamInfoHeaderPro;
        }
        else if (teamType.equals("h2h")) {
            headerViewId = R.id.teamInfoHeaderH2h;
        }
        else if (teamType.equals("final")) {
            headerViewId = R.id.teamInfoHeaderFinal;
        }
        else if (teamType.equals("prelineup")) {
            headerViewId = R.id.teamInfoHeaderPrelineup;
        }

        // headerViewId has to be set by one of the four branches above before this lookup, since
        // the header is looked up by that id.
        LinearLayout headerLayout = findViewById(headerViewId);
        headerLayout.setVisibility(View.VISIBLE);

        CardView aboutCard = findViewById(R.id.matchInfoAboutBox);
        // The about box stays hidden on this screen; nothing in this class makes it visible again.
        aboutCard.setVisibility(View.GONE);

        // Swipe refresh layout
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.teamInfoSwipe);
        // The reload is asynchronous, so setRefreshing(false) runs straight after the request is
        // queued and the spinner stops before new data arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing list arrays data
                teams.clear();
                // adapter is still null until the first response has built one through
                // setupRecycler.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // Getting team info
                loadTeams();

                // Stop refreshing
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // "ad_banner_native" of "0" selects the banner helper, and "ad_banner_type" then picks a
        // standard ("0") or adaptive banner. Each path reuses a cached ad when the cache check
        // returns non-null, otherwise it loads a fresh one. Any other value loads a native ad
        // instead.
        if (AppConfig.getString("ad_banner_native","0").equals("0"))
        {
            LinearLayout linearLayout = findViewById(R.id.mNativeBannerAd);
            Custom_Banner_Ad custom_banner_ad=new Custom_Banner_Ad();
            if (AppConfig.getString("ad_banner_type","0").equals("0"))
            {
                if (custom_banner_ad.CheckAdCache()!=null)
                {
                    custom_banner_ad.loadNativeAdFromCache(this, linearLayout);
                } else
                {
                    custom_banner_ad.reload_admob_banner_Ad(this, linearLayout);
                }

            } else
            {
                if (custom_banner_ad.Adaptive_CheckAdCache()!=null)
                {
                    custom_banner_ad.Adaptive_loadNativeAdFromCache(this, linearLayout);
                } else
                {
                    custom_banner_ad.reload_admob_adpative_banner_Ad(this, linearLayout);
                }

            }
        } else
        {
            // A native_size of "1" or "2" resizes the slot to the native_banner_1 dimension before
            // the native ad loads into it.
            if (AppConfig.getString("native_size","2").equals("1") || AppConfig.getString("native_size","2").equals("2"))
            {
                ViewGroup.LayoutParams layoutParams = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.native_banner_1);
                // The modified params are set back on the view so the new height takes effect.
                findViewById(R.id.mNativeBannerAd).setLayoutParams(layoutParams);
            }
            new NativeAdLoader().loadNativeBannerAd(Fantasy_team_info.this, findViewById(R.id.mNativeBannerAd));
        }


        // Getting team info
        loadTeams();

        // And finally back button
        ImageView backBtn = findViewById(R.id.back_btn);
        // Routes through onBackPressed so the on-screen back button gets the same ad-then-finish
        // path as the system back key.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stops the worker threads of the last load's queue when the screen is destroyed.
            requestQueue.stop();
        }
    }

    /**
     * Builds a new one-column grid and adapter on each call; FantasySpanLookup decides how many spans
     * each item takes.
     */
    public void setupRecycler(final ArrayList teams) {
        recyclerView = findViewById(R.id.recyclerview);
        layoutManager = new GridLayoutManager(this, 1);
        // With one column in total, the span sizes returned by FantasySpanLookup decide each
        // item's width within that single span.
        layoutManager.setSpanSizeLookup(new FantasySpanLookup(this));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // Each call creates a fresh adapter over the same list object. When setupRecycler runs
        // several times in one response, the last adapter shows every item added so far.
        adapter = new TeamAdapter(this, teams);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts a fresh queue, posts one request for the current matchId and returns at once. The
     * list is filled later in the response listener.
     */
    public final void loadTeams() {
        // The previous load's queue is done with; stopping it ends its threads.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        requestQueue = Volley.newRequestQueue(this);

        // 1 is the POST method
        StringRequest stringRequest = new StringRequest(
                1, baseUrl+matchId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The body must be an object with a "details" array. Any missing key
                            // or wrong type throws JSONException, which ends processing of the
                            // response at that point.
                            JSONObject followObj = new JSONObject(response);
                            JSONArray detailsArr = followObj.getJSONArray("details");

                            // Looping json
                            for (int i=0; i<detailsArr.length(); i++) {
                                JSONObject object = detailsArr.getJSONObject(i);

                                String matchName = object.getString("matchName");
                                String matchDateTime = object.getString("matchDateTime");
                                String schedule = object.getString("schedule");

                                String team1 = object.getJSONObject("team1").getString("teamName");
                                String team2 = object.getJSONObject("team2").getString("teamName");

                                // All four image arrays are read whatever the team type, so each
                                // must be present in the entry even though only one becomes list
                                // items.
                                JSONObject imagesObj = object.getJSONObject("images");

                                JSONArray proImgArr = imagesObj.getJSONArray("proteamimages");
                                JSONArray h2hImgArr = imagesObj.getJSONArray("h2hteamimages");
                                JSONArray finalImgArr = imagesObj.getJSONArray("finalteamimages");
                                JSONArray prelineupImgArr = imagesObj.getJSONArray("prelineupteamimages");

                                TextView matchInfoTeamsVs = findViewById(R.id.matchInfoTeamsVs);
                                // Trimming drops padding around the names, e.g. " Team A " and
                                // "Team B" give "Team A vs Team B".
                                matchInfoTeamsVs.setText(team1.trim() + " vs " + team2.trim());

                                TextView matchInfoDateTime = findViewById(R.id.matchInfoDateTime);
                                matchInfoDateTime.setText(matchDateTime);

                                if (teamType.equals("pro")) {
                                    LinearLayout proHeader = findViewById(R.id.teamInfoHeaderPro);
                                    proHeader.setVisibility(View.VISIBLE);

                                    String proTeamAbout = object.getString("proTeamAbout");

                                    // Items are numbered from 1: three URLs produce TeamItems
                                    // labelled "1", "2" and "3", in array order.
                                    int c = 0;
                                    while (c < proImgArr.length()) {
                                        String url = proImgArr.getString(c);

                                        String s_teamNo = String.valueOf(c+1);
                                        teams.add(new TeamItem(url, s_teamNo));

                                        c++;
                                    }
                                }
                                else if (teamType.equals("h2h")) {
                                    LinearLayout h2hHeader = findViewById(R.id.teamInfoHeaderH2h);
                                    h2hHeader.setVisibility(View.VISIBLE);

                                    String h2hTeamAbout = object.getString("h2hTeamAbout");

                                    int c = 0;
                                    while (c < h2hImgArr.length() ) {
                                        String url = h2hImgArr.getString(c);

                                        String s_teamNo = String.valueOf(c+1);
                                        teams.add(new TeamItem(url, s_teamNo));

                                        c++;
                                    }
                                }
                                else if (teamType.equals("final")) {
                                    LinearLayout finalHeader = findViewById(R.id.teamInfoHeaderFinal);
                                    finalHeader.setVisibility(View.VISIBLE);

                                    String finalTeamAbout = object.getString("finalTeamAbout");

                                    int c = 0;
                                    while (c < finalImgArr.length() ) {
                                        String url = finalImgArr.getString(c);

                                        String s_teamNo = String.valueOf(c+1);
                                        teams.add(new TeamItem(url, s_teamNo));

                                        c++;
                                    }
                                }
                                else if (teamType.equals("prelineup")) {
                                    LinearLayout prelineupHeader = findViewById(R.id.teamInfoHeaderPrelineup);
                                    prelineupHeader.setVisibility(View.VISIBLE);

                                    String prelineupTeamAbout = object.getString("prelineupTeamAbout");

                                    int c = 0;
                                    while (c < prelineupImgArr.length() ) {
                                        String url = prelineupImgArr.getString(c);

                                        String s_teamNo = String.valueOf(c+1);
                                        teams.add(new TeamItem(url, s_teamNo));

                                        c++;
                                    }
                                }

                                // Setting up recycler
                                setupRecycler(teams);
                            }
                        }
                        catch (JSONException e) { }
                    }
                },
                new Response.ErrorListener() {
                    // A failed request changes nothing, so after a refresh the list stays empty.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        // Adding request to request queue
        requestQueue.add(stringRequest);
    }
}
