/*
 * Binds a list of TeamItem objects into rows inflated from fantasy_team_row. Each row shows the
 * team number through the fantasy_team_no string and loads the team image with Glide. Each holder
 * looks up its two views once, when its row is inflated, and binding only sets their contents.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;

/** Fantasy_team_info's list: one row per TeamItem, its number and its team image. */
public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamHolder> {
    public Activity activity;
    /**
     * The list is typed as Object, so every element must be a TeamItem; anything else fails with a
     * ClassCastException in onBindViewHolder.
     */
    public ArrayList<Object> items;

    public TeamAdapter(Activity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TeamHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row's layout params apply, and attachToRoot is false because
        // the RecyclerView attaches the row itself.
        return new TeamHolder(LayoutInflater.from(activity).inflate(R.layout.fantasy_team_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(TeamHolder holder, int i) {
        TeamItem team = (TeamItem) items.get(i);
        // The number is formatted into the fantasy_team_no resource string, so the row's wording
        // is kept in resources.
        holder.teamNo.setText(activity.getString(R.string.fantasy_team_no, team.teamNo));
        // The app logo shows while the image loads. Glide is tied to the activity, so loads follow
        // its lifecycle.
        Glide.with(activity).load(team.imageUrl).placeholder(R.drawable.app_logo).into(holder.teamImage);
    }

    public static class TeamHolder extends RecyclerView.ViewHolder {
        public TextView teamNo;
        public ImageView teamImage;

        public TeamHolder(View itemView) {
            super(itemView);
            teamNo = itemView.findViewById(R.id.teamNo);
            teamImage = itemView.findViewById(R.id.teamImage);
        }
    }
}
