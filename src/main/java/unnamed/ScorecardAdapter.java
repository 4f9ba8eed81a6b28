/*
 * RecyclerView adapter with one card per TeamScore. Each bind sets the team's name and runs, then
 * rebuilds a LinearLayout of batsman rows by inflating item_scorecard_batsman once per
 * BatsmanScore, so the inner rows are plain views rather than a nested list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynorix.liveipl.livescore.R;

import java.util.List;

/** One card per TeamScore: the team's name and runs, then a row per batsman. */
public class ScorecardAdapter extends RecyclerView.Adapter<ScorecardAdapter.TeamHolder> {
    public Context context;
    public List<TeamScore> teams;

    public ScorecardAdapter(Context context, List<TeamScore> teams) {
        this.context = context;
        this.teams = teams;
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public TeamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamHolder(LayoutInflater.from(context).inflate(R.layout.item_scorecard_team, parent, false));
    }

    @Override
    public void onBindViewHolder(TeamHolder holder, int position) {
        TeamScore team = teams.get(position);
        holder.teamName.setText(team.teamName);
        holder.teamRuns.setText(team.teamRuns);
        // Holders are recycled, so rows from the team last bound to this card must go first;
        // without this a reused card would list both teams' batsmen.
        holder.batsmen.removeAllViews();
        for (BatsmanScore batsman : team.batsmen) {
            // Inflated with the LinearLayout as parent for its layout params but not attached,
            // then added below in the order of team.batsmen.
            View row = LayoutInflater.from(context).inflate(R.layout.item_scorecard_batsman, holder.batsmen, false);
            ((TextView) row.findViewById(R.id.player_name)).setText(batsman.playerName);
            ((TextView) row.findViewById(R.id.out_by)).setText(batsman.outBy);
            ((TextView) row.findViewById(R.id.player_runs)).setText(batsman.runs);
            ((TextView) row.findViewById(R.id.player_balls)).setText(batsman.balls);
            ((TextView) row.findViewById(R.id.player_fours)).setText(batsman.fours);
            ((TextView) row.findViewById(R.id.player_sixes)).setText(batsman.sixes);
            holder.batsmen.addView(row);
        }
    }

    public static class TeamHolder extends RecyclerView.ViewHolder {
        public TextView teamName, teamRuns;
        /**
         * Refilled on every bind; its children change each time the holder is reused.
         */
        public LinearLayout batsmen;

        public TeamHolder(View view) {
            super(view);
            teamName = view.findViewById(R.id.team_name);
            teamRuns = view.findViewById(R.id.team_runs);
            batsmen = view.findViewById(R.id.batsmen);
        }
    }
}
