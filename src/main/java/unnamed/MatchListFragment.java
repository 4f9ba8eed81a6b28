/*
 * Shows a list of match rows in a RecyclerView, with an empty view when there are none.
 * onCreateView picks the source from the arguments: a serialized list under "match_list" is shown
 * at once, otherwise the upcoming matches for the "type" argument are fetched with a Volley GET
 * and parsed from the "Matches" array. Both paths end in showMatches, which toggles the empty view
 * and binds a new MatchAdapter over the matches list.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cynorix.liveipl.livescore.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of matches: those handed in under "match_list" (a series' matches), or, with "type"
 * (the upcoming pager), the upcoming matches of that type fetched from the server.
 */
public class MatchListFragment extends Fragment {
    /**
     * Starts empty; the argument path replaces it with the handed-in list, the fetch path appends
     * parsed rows to it.
     */
    public ArrayList<SeriesMatch> matches = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_list, container, false);
        recyclerView = view.findViewById(R.id.match_recycler);
        emptyView = view.findViewById(R.id.match_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle args = getArguments();
        // The presence of "match_list" decides the mode; "type" is read only when it is absent.
        if (args.containsKey("match_list")) {
            matches = (ArrayList<SeriesMatch>) args.getSerializable("match_list");
            showMatches();
        } else {
            StringRequest request = new StringRequest(Request.Method.GET, "http://scores.example/api/values/UpcomingMatches?type=" + args.getString("type"), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONArray list = new JSONObject(response).getJSONArray("Matches");
                        for (int i = 0; i < list.length(); i++) {
                            matches.add(new SeriesMatch(list.getJSONObject(i)));
                        }
                    } catch (JSONException e) {
                        // A parse error part way through drops the rows already added, so a
                        // response whose third of five entries is malformed shows the empty view,
                        // not two matches.
                        matches.clear();
                    }
                    showMatches();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error the list is left as it is, normally still empty, so
                    // showMatches displays the empty view.
                    showMatches();
                }
            });
            Volley.newRequestQueue(getActivity()).add(request);
        }
        return view;
    }

    public void showMatches() {
        emptyView.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter on each call, holding the same list object rather than a copy.
        recyclerView.setAdapter(new MatchAdapter(matches));
    }

    public static class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchHolder> {
        public final List<SeriesMatch> matches;

        public MatchAdapter(List<SeriesMatch> matches) {
            this.matches = matches;
        }

        @Override
        public MatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MatchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_match, parent, false));
        }

        @Override
        public void onBindViewHolder(MatchHolder holder, int position) {
            SeriesMatch match = matches.get(position);
            holder.title.setText(match.title);
            // For example teamA "A" and teamB "B" give "A vs B".
            holder.teams.setText(match.teamA + " vs " + match.teamB);
            holder.venue.setText(match.venue + ", " + match.date);
            holder.status.setText(match.status);
        }

        @Override
        public int getItemCount() {
            return matches.size();
        }

        public static class MatchHolder extends RecyclerView.ViewHolder {
            public final TextView title, teams, venue, status;

            public MatchHolder(View row) {
                super(row);
                title = row.findViewById(R.id.match_title);
                teams = row.findViewById(R.id.match_teams);
                venue = row.findViewById(R.id.match_venue);
                status = row.findViewById(R.id.match_status);
            }
        }
    }
}
