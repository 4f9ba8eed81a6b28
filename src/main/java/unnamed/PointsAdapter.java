/*
 * RecyclerView adapter that inflates row_points for each PointsItem and fills seven text columns.
 * The rank shown is the row's position plus one, so order in the list is the only ranking.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynorix.liveipl.livescore.R;

import java.util.List;

/** Rows of a points table, numbered in list order. */
public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.RowHolder> {
    public final List<PointsItem> items;

    public PointsAdapter(List<PointsItem> items) {
        this.items = items;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_points, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        PointsItem item = items.get(position);
        // Position 0 shows "1. " before the team name, e.g. "1. Team X".
        holder.team.setText((position + 1) + ". " + item.team);
        // Counts go through String.valueOf because TextView.setText(int) would read an int as a
        // string resource id.
        holder.played.setText(String.valueOf(item.played));
        holder.won.setText(String.valueOf(item.won));
        holder.lost.setText(String.valueOf(item.lost));
        holder.noResult.setText(String.valueOf(item.noResult));
        holder.points.setText(String.valueOf(item.points));
        // Net run rate is kept as the served string, so its sign and decimals show unchanged.
        holder.netRunRate.setText(item.netRunRate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the seven columns once per inflated row, so binding only sets text.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView team, played, won, lost, noResult, points, netRunRate;

        public RowHolder(View row) {
            super(row);
            team = row.findViewById(R.id.pt_team);
            played = row.findViewById(R.id.pt_played);
            won = row.findViewById(R.id.pt_won);
            lost = row.findViewById(R.id.pt_lost);
            noResult = row.findViewById(R.id.pt_nr);
            points = row.findViewById(R.id.pt_points);
            netRunRate = row.findViewById(R.id.pt_nrr);
        }
    }
}
