/*
 * Shows a match summary with entry cards for four fantasy team types and an optional schedule, and
 * opens Fantasy_team_info for the card tapped. onCreate sets up the system bars, the ad slot and
 * the back button, then binds the cards. It wires each card to launch the team screen with the
 * match id and its type, but only after the ad helper's closed callback runs. It ends by calling
 * loadMatchInfo, which swipe-to-refresh also calls. loadMatchInfo requests the match, shows or
 * hides each card by whether its image array has entries, writes a count label, and renders the
 * schedule as HTML. onPause and onResume record in AppConfig whether this screen is in the
 * foreground.
 */
package com.cynorix.liveipl.livescore.Fantasy;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mylibrary.Notification.Ads.Custom_Banner_Ad;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.NativeAdLoader;
import unnamed.AppConfig;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

public class Fatansy_match_info extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The same request address the team screen uses; matchId is appended after "id=".
     */
    public String baseUrl = "https://cricket-data.example/app/api/matches.php?id=";

    /**
     * Replaced by each loadMatchInfo call, which stops the previous queue first, and stopped again
     * in onDestroy.
     */
    public RequestQueue requestQueue;
    public String matchId;
    /**
     * Bound in onCreate before loadMatchInfo runs, because both the click listeners and the
     * response listener read these fields.
     */
    public CardView proTeamCard, h2hTeamCard, finalTeamCard, prelineupTeamCard, scheduleCard;

    @Override
    public void onBackPressed() {
        {
            // The activity finishes only from the ad helper's onClosed callback;
            // super.onBackPressed is not called.
            Admob_Full_AD_New.getInstance().showBackAdIfCountReached(Fatansy_match_info.this, new Admob_Full_AD_New.AdClosedCallback() {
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
        // "nav_bar" of "0" hides the navigation bar in sticky immersive mode.
        if(AppConfig.getString("nav_bar", "1").equals("0"))
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_fatansy_match_info);
        // Same ad slot setup as the team screen. The banner helper is used when "ad_banner_native"
        // is "0", with "ad_banner_type" choosing standard or adaptive and a cached ad reused when
        // one is found. Otherwise a native ad loads, after resizing the slot when native_size is
        // "1" or "2".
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
            if (AppConfig.getString("native_size","2").equals("1") || AppConfig.getString("native_size","2").equals("2"))
            {
                ViewGroup.LayoutParams layoutParams = findViewById(R.id.mNativeBannerAd).getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.native_banner_1);
                // The params object is set back so the changed height is applied.
                findViewById(R.id.mNativeBannerAd).setLayoutParams(layoutParams);
            }
            new NativeAdLoader().loadNativeBannerAd(Fatansy_match_info.this, findViewById(R.id.mNativeBannerAd));
        }
        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the back button through onBackPressed so it shares the ad-then-finish
                // behaviour.
                onBackPressed();
            }
        });

        // Getting match id
        Intent intent = getIntent();
        // Stored in a field because the card listeners and loadMatchInfo read it later, at click
        // or load time.
        matchId = intent.getStringExtra("match_id");

        proTeamCard = findViewById(R.id.matchInfoGetProTeam);
        h2hTeamCard = findViewById(R.id.matchInfoGetH2hTeam);
        finalTeamCard = findViewById(R.id.matchInfoGetFinalTeam);
        prelineupTeamCard = findViewById(R.id.matchInfoGetprelineupTeam);
        scheduleCard = findViewById(R.id.matchInfoScheduleBox);

        // Pro teams
        proTeamCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A simple debounce: the card is made unclickable at once and re-enabled by this
                // runnable 500 ms later on the main thread. A second tap within half a second
                // therefore cannot ask for another ad or launch a second team screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        proTeamCard.setClickable(true);
                    }
                }, 500);
                proTeamCard.setClickable(false);

                // The team screen starts only inside onClosed, so navigation happens only when the
                // ad helper calls back.
                Admob_Full_AD_New.getInstance().showAdIfCountReached(Fatansy_match_info.this, new Admob_Full_AD_New.AdClosedCallback() {
                    @Override
                    public void onClosed() {
                        Intent intent = new Intent(Fatansy_match_info.this, Fantasy_team_info.class);
                        intent.putExtra("match_id", matchId);
                        // The type string must match one of the values Fantasy_team_info compares
                        // team_type against, or that screen finds no header or images.
                        intent.putExtra("team_type", "pro");
                        startActivity(intent);
                    }
                });
            }
        });

        // H2H teams
        h2hTeamCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 500 ms tap guard as the pro card, applied to the head-to-head card.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        h2hTeamCard.setClickable(true);
                    }
                }, 500);
                h2hTeamCard.setClickable(false);

                Admob_Full_AD_New.getInstance().showAdIfCountReached(Fatansy_match_info.this, new Admob_Full_AD_New.AdClosedCallback() {
                    @Override
                    public void onClosed() {
                        Intent intent2 = new Intent(Fatansy_match_info.this, Fantasy_team_info.class);
                        intent2.putExtra("match_id", matchId);
                        // "h2h" selects the head-to-head header and image array on the team
                        // screen.
                        intent2.putExtra("team_type", "h2h");
                        startActivity(intent2);
                    }
                });
            }
        });

        // Final teams
        finalTeamCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 500 ms tap guard, for the final teams card.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finalTeamCard.setClickable(true);
                    }
                }, 500);
                finalTeamCard.setClickable(false);

                Admob_Full_AD_New.getInstance().showAdIfCountReached(Fatansy_match_info.this, new Admob_Full_AD_New.AdClosedCallback() {
                    @Override
                    public void onClosed() {
                        Intent intent3 = new Intent(Fatansy_match_info.this, Fantasy_team_info.class);
                        intent3.putExtra("match_id", matchId);
                        // "final" selects the final-team header and image array on the team
                        // screen.
                        intent3.putExtra("team_type", "final");
                        startActivity(intent3);
                    }
                });
            }
        });

        // Prelineup teams
        prelineupTeamCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 500 ms tap guard, for the prelineup card.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prelineupTeamCard.setClickable(true);
                    }
                }, 500);
                prelineupTeamCard.setClickable(false);

                Admob_Full_AD_New.getInstance().showAdIfCountReached(Fatansy_match_info.this, new Admob_Full_AD_New.AdClosedCallback() {
                    @Override
                    public void onClosed() {
                        Intent intent4 = new Intent(Fatansy_match_info.this, Fantasy_team_info.class);
                        intent4.putExtra("match_id", matchId);
                        // "prelineup" selects the prelineup header and image array on the team
                        // screen.
                        intent4.putExtra("team_type", "prelineup");
                        startActivity(intent4);
                    }
                });
            }
        });

        // Swipe refresh layout
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.matchInfoSwipe);
        // Nothing is cleared before reloading, because the response overwrites every card's
        // visibility and text. The spinner is stopped immediately since the load is asynchronous.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Getting match info
                loadMatchInfo();

                // Stop refreshing
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Getting match info
        loadMatchInfo();

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // AppConfig holds "0" for "ad_check_resume" once this screen pauses, and "1" again from
        // onResume.
        AppConfig.putString("ad_check_resume", "0");
    }
    @Override
    public void onResume()
    {
        super.onResume();
        AppConfig.putString("ad_check_resume", "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
    /**
     * Stops the previous queue, creates a new one and posts a single request for matchId. All view
     * updates happen later in the response listener.
     */
    public final void loadMatchInfo() {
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
                            // Expects an object with a "details" array. A missing key or wrong
                            // type in any entry throws JSONException and stops processing of the
                            // rest of the response.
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

                                JSONObject imagesObj = object.getJSONObject("images");

                                // All four arrays must exist in "images". Their lengths alone
                                // decide which cards appear; their URLs are not used on this
                                // screen.
                                JSONArray proImgArr = imagesObj.getJSONArray("proteamimages");
                                JSONArray h2hImgArr = imagesObj.getJSONArray("h2hteamimages");
                                JSONArray finalImgArr = imagesObj.getJSONArray("finalteamimages");
                                JSONArray prelineupImgArr = imagesObj.getJSONArray("prelineupteamimages");

                                TextView matchInfoTeamsVs = findViewById(R.id.matchInfoTeamsVs);
                                matchInfoTeamsVs.setText(team1.trim() + " vs " + team2.trim());

                                TextView matchInfoDateTime = findViewById(R.id.matchInfoDateTime);
                                matchInfoDateTime.setText(matchDateTime);

                                // Setting pro team works
                                if (proImgArr.length() > 0) {
                                    proTeamCard.setVisibility(View.VISIBLE);

                                    if (proImgArr.length() > 1) {
                                        TextView matchInfoProTeamCount = findViewById(R.id.matchInfoProTeamCount);
                                        matchInfoProTeamCount.setText(String.valueOf(proImgArr.length() + " Teams"));
                                    } else {
                                        TextView matchInfoProTeamCount = findViewById(R.id.matchInfoProTeamCount);
                                        matchInfoProTeamCount.setText(String.valueOf(proImgArr.length() + " Team"));
                                    }
                                } else {
                                    proTeamCard.setVisibility(View.GONE);
                                }

                                // Setting Head to Head team works
                                if (h2hImgArr.length() > 0) {
                                    h2hTeamCard.setVisibility(View.VISIBLE);

                                    if (h2hImgArr.length() > 1) {
                                        TextView matchInfoH2hTeamCount = findViewById(R.id.matchInfoH2hTeamCount);
                                        matchInfoH2hTeamCount.setText(String.valueOf(h2hImgArr.length() + " Teams"));
                                    } else {
                                        TextView matchInfoH2hTeamCount = findViewById(R.id.matchInfoH2hTeamCount);
                                        matchInfoH2hTeamCount.setText(String.valueOf(h2hImgArr.length() + " Team"));
                                    }
                                } else {
                                    h2hTeamCard.setVisibility(View.GONE);
                                }

                                // Setting Final team works
                                if (finalImgArr.length() > 0) {
                                    finalTeamCard.setVisibility(View.VISIBLE);

                                    if (finalImgArr.length() > 1) {
                                        TextView matchInfoFinalTeamCount = findViewById(R.id.matchInfoFinalTeamCount);
                                        matchInfoFinalTeamCount.setText(String.valueOf(finalImgArr.length() + " Teams"));
                                    } else {
                                        TextView matchInfoFinalTeamCount = findViewById(R.id.matchInfoFinalTeamCount);
                                        matchInfoFinalTeamCount.setText(String.valueOf(finalImgArr.length() + " Team"));
                                    }
                                } else {
                                    finalTeamCard.setVisibility(View.GONE);
                                }

                                // Setting Prelineup team works
                                if (prelineupImgArr.length() > 0) {
                                    prelineupTeamCard.setVisibility(View.VISIBLE);

                                    if (prelineupImgArr.length() > 1) {
                                        TextView matchInfoprelineupTeamCount = findViewById(R.id.matchInfoprelineupTeamCount);
                                        matchInfoprelineupTeamCount.setText(String.valueOf(prelineupImgArr.length() + " Teams"));
                                    } else {
                                        TextView matchInfoprelineupTeamCount = findViewById(R.id.matchInfoprelineupTeamCount);
                                        matchInfoprelineupTeamCount.setText(String.valueOf(prelineupImgArr.length() + " Team"));
                                    }
                                } else {
                                    prelineupTeamCard.setVisibility(View.GONE);
                                }

                                // Hiding the schedule box when there is no schedule
                                if (schedule.trim().equals("")) {
                                    scheduleCard.setVisibility(View.GONE);
                                } else {
                                    scheduleCard.setVisibility(View.VISIBLE);

                                    TextView matchInfoScheduleText = findViewById(R.id.matchInfoScheduleText);
                                    // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists
                                    // only from API 24 (N), so older devices fall back to the
                                    // single-argument form.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        matchInfoScheduleText.setText(Html.fromHtml(schedule, Html.FROM_HTML_MODE_COMPACT));
                                    } else {
                                        matchInfoScheduleText.setText(Html.fromHtml(schedule));
                                    }
                                }
                            }
                        }
                        catch (JSONException e) { }
                    }
                },
                new Response.ErrorListener() {
                    // On a failed request the cards and schedule keep whatever state they already
                    // had.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        // Adding request to request queue
        requestQueue.add(stringRequest);
    }
}
