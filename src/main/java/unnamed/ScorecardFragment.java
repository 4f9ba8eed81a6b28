/*
 * Shows one match's batting scorecard. The match key is POSTed to a score endpoint, and the
 * returned player list is split into two teams for a RecyclerView. onCreateView reads the key and
 * status from the arguments and creates the Handler. onViewCreated binds the views, starts the
 * first load and, for a live match with a usable key, schedules refreshRunnable to reload every 10
 * seconds. The refresh button toggles that loop, and onDestroyView removes it when the view goes
 * away.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScorecardFragment extends Fragment {

    /**
     * Sent as the MatchId POST parameter; the values "0" and "" turn auto-refresh off.
     */
    public String matchKey;

    public RecyclerView scoreRecycler;
    public ScorecardAdapter adapter;
    /**
     * Reused across loads: every response clears it, then refills it with at most two entries,
     * team A first.
     */
    public List<TeamScore> teams= new ArrayList<>();
    /**
     * Response handling switches among these three panels: the scorecard, the match-not-started
     * message and the loading indicator.
     */
    public LinearLayout contentLayout,notStartedLayout,loadingLayout;

    public FloatingActionButton refreshButton;
    public Handler handler;
    /**
     * Created only when auto-refresh is on once onViewCreated has checked the status and the key;
     * otherwise it stays null.
     */
    public Runnable refreshRunnable;
    /**
     * True while the 10-second reload is meant to run; a refresh button tap reads it to decide
     * whether to stop or restart the loop.
     */
    public Boolean autoRefresh = false;

    /**
     * "1" marks a live match, the only status that shows the refresh button.
     */
    public String matchStatus;

    public ScorecardFragment() { }

    /**
     * Arguments are read here so that onViewCreated can use matchKey and matchStatus. The Handler
     * is created on the main thread, and the refresh loop and onDestroyView share it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            matchKey = getArguments().getString("match_key");
            matchStatus = getArguments().getString("status_match");

        }

        handler = new Handler();
        return inflater.inflate(R.layout.fragment_scorecard, container, false);
    }
    /**
     * Removing the callbacks stops the self-reposting reload; without this it would keep loading
     * and touching panels after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getActivity().getSharedPreferences("EPF", Context.MODE_PRIVATE).edit();
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        scoreRecycler = view.findViewById(R.id.rvScoreCard);
        TextView tvStatus = view.findViewById(R.id.tvStatus);
        TextView tvMatchStatus = view.findViewById(R.id.tv_match_status);
        contentLayout = view.findViewById(R.id.llContent);
        notStartedLayout = view.findViewById(R.id.llMatchNotStarted);
        loadingLayout = view.findViewById(R.id.p2);

        LinearLayout linearLayoutStatus = view.findViewById(R.id.llstatus);
        refreshButton = view.findViewById(R.id.auto_refresh);
        RelativeLayout main_layout = view.findViewById(R.id.main_bg);


        // The first load runs at once; the repeating reload below starts only 10 seconds later.
        loadScorecard();


        // Example: status "1" with key "123" leaves the button visible and auto-refresh on, but
        // status "1" with key "0" is switched off again by the next check.
        if (matchStatus.equals("1")) {
            refreshButton.setVisibility(View.VISIBLE);
            autoRefresh = true;
            refreshButton.setImageResource(R.drawable.refresh_on);
        } else {
            autoRefresh = false;
            refreshButton.setVisibility(View.GONE);
            refreshButton.setImageResource(R.drawable.refresh_off);
        }

        // This check comes after the status check, so an unusable key overrides a live status.
        if (matchKey.equals("0") || matchKey.equals("")) {
            autoRefresh = false;
            refreshButton.setVisibility(View.GONE);
            refreshButton.setImageResource(R.drawable.refresh_off);
        }

        // The runnable posts itself again after each load, which gives a reload every 10 seconds
        // until its callbacks are removed.
        if (refreshButton.getVisibility() == View.VISIBLE && autoRefresh) {
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    loadScorecard();
                    handler.postDelayed(this, 10000); // 10 seconds
                }
            };
            handler.postDelayed(refreshRunnable, 10000);
        }


        // Turning auto-refresh off removes the pending callback. Turning it on posts the same
        // runnable again, and that runnable then keeps rescheduling itself.
        refreshButton.setOnClickListener(v -> {
            if (autoRefresh) {
                autoRefresh = false;
                refreshButton.setImageResource(R.drawable.refresh_off);
                if (handler != null && refreshRunnable != null) {
                    handler.removeCallbacks(refreshRunnable);
                }
                Toast.makeText(getActivity(), "Auto Refresh Off", Toast.LENGTH_SHORT).show();
            } else {
                autoRefresh = true;
                refreshButton.setImageResource(R.drawable.refresh_on);
                handler.postDelayed(refreshRunnable, 10000);
                Toast.makeText(getActivity(), "Auto Refresh On", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Queues one POST carrying matchKey. The response listener parses "Playerslist" and puts each
     * player on team A or the other team by TeamSide. It then switches the panels and sets a new
     * adapter. Volley delivers these callbacks on the main thread, so the views are updated
     * directly.
     */
    public void loadScorecard()
    {
        RequestQueue mRequestQueue;
        mRequestQueue = RequestQueueProvider.getRequestQueue(getActivity());

        StringRequest mStringRequest = new StringRequest(1 /* POST */, "http://scores.example/api/values/GetAllPlayers", new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                String mResult = (String) response;
                // Cleared before the try block, so even a response that fails to parse leaves the
                // list empty.
                teams.clear();
                try {
                    // The scorecard panel is shown before parsing; the empty-result branch and the
                    // JSONException branch hide it again.
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    notStartedLayout.setVisibility(View.GONE);

                    JSONObject resultObject = new JSONObject(mResult);
                    TeamScore team1 = new TeamScore();
                    TeamScore team2 = new TeamScore();
                    ArrayList<BatsmanScore> battingList1 = new ArrayList<>();
                    ArrayList<BatsmanScore> battingList2 = new ArrayList<>();

                    JSONArray players = resultObject.getJSONArray("Playerslist");

                    for (int i=0; i<= players.length()-1; i++)
                    {
                        JSONObject player = players.getJSONObject(i);

                        BatsmanScore batsman = new BatsmanScore();
                        batsman.playerName = player.getString("PlayerName");
                        batsman.outBy = player.getString("outby");
                        batsman.fours = player.getString("four");
                        batsman.balls = player.getString("Balls");
                        batsman.runs = player.getString("Runs");
                        batsman.sixes = player.getString("six");


                        // Any TeamSide other than "Team A" goes to team2. Team name and runs are
                        // overwritten for every player of that side, so the last player read for
                        // each side sets them.
                        if (player.getString("TeamSide").equals("Team A"))
                        {
                            team1.teamName = player.getString("TeamName");
                            team1.teamRuns = player.getString("TeamRuns");
                            battingList1.add(batsman);
                        }
                        else
                        {
                            team2.teamName = player.getString("TeamName");
                            team2.teamRuns = player.getString("TeamRuns");
                            battingList2.add(batsman);
                        }



                    }


                    // A team is added only if at least one player is on its side; for example, a
                    // list with only Team A players gives one entry.
                    if (battingList1.size()>=1)
                    {
                        team1.batsmen = battingList1;
                        teams.add(team1);
                    }
                    if (battingList2.size()>=1)
                    {
                        team2.batsmen = battingList2;
                        teams.add(team2);
                    }

                    // An empty player list is shown the same way as a match that has not started.
                    if (teams.size() == 0) {
                        contentLayout.setVisibility(View.GONE);
                        notStartedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    } else {
                        // A new adapter and layout manager are set on every non-empty load,
                        // including each 10-second refresh.
                        adapter = new ScorecardAdapter(getActivity(), teams);
                        scoreRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        scoreRecycler.setAdapter(adapter);
                    }



                } catch (JSONException e) {
                    // A missing key or malformed JSON falls back to the match-not-started panel.
                    contentLayout.setVisibility(View.GONE);
                    notStartedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error only ends the loading view; what the last load showed stays.
                loadingLayout.setVisibility(View.GONE);
            }
        }){

            @Override
            public Map<String, String> getHeaders() {
                Map<String,String> params = new HashMap<String, String>();
                return params;
            }
            // Volley encodes this map as the form body of the POST.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("MatchId", matchKey);
                return params;
            }
        };
        // Clears the queue's entire cache, not only entries for this URL, before each request is
        // added.
        mRequestQueue.getCache().clear();
        mRequestQueue.add(mStringRequest);

    }
}
