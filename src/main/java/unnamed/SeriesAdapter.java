/*
 * RecyclerView adapter that shows each SeriesItem's name and dates in a row_series card and, on
 * tap, starts SeriesMatch_Pager_Activity with the item's id as the "series_id" extra. The activity
 * given at construction starts it, and the list is read by reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynorix.liveipl.livescore.BrowseSeries.Activity.SeriesMatch_Pager_Activity;
import com.cynorix.liveipl.livescore.R;

import java.util.List;

/** Series cards; a tap opens SeriesMatch_Pager_Activity with the series' "series_id". */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesHolder> {
    public final Activity activity;
    public final List<SeriesItem> items;

    public SeriesAdapter(Activity activity, List<SeriesItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public SeriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_series, parent, false));
    }

    @Override
    public void onBindViewHolder(SeriesHolder holder, int position) {
        // Final so the click listener below captures this row's item; each bind sets a new
        // listener, so a recycled row opens the series it now shows.
        final SeriesItem item = items.get(position);
        holder.name.setText(item.name);
        holder.dates.setText(item.dates);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit Intent from the stored activity rather than from the row's context.
                Intent intent = new Intent(activity, SeriesMatch_Pager_Activity.class);
                intent.putExtra("series_id", item.id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the two text views found once per inflated row.
     */
    public static class SeriesHolder extends RecyclerView.ViewHolder {
        public final TextView name, dates;

        public SeriesHolder(View row) {
            super(row);
            name = row.findViewById(R.id.series_name);
            dates = row.findViewById(R.id.series_dates);
        }
    }
}
