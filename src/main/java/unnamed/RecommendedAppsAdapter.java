/*
 * RecyclerView adapter for recommended apps: each row loads the app's icon through Glide and shows
 * its name, and a tap starts an ACTION_VIEW intent on the app's link. The row count is capped by
 * maxItems, so only the first entries of the list appear.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;

/**
 * Recommended apps, at most maxItems of them, each with its icon and name; a tap opens its link.
 */
public class RecommendedAppsAdapter extends RecyclerView.Adapter<RecommendedAppsAdapter.AppHolder> {
    public final Activity activity;
    public final ArrayList<RecommendedApp> apps;
    /**
     * Upper bound on rows; the list itself is not trimmed, only counted.
     */
    public final int maxItems;

    public RecommendedAppsAdapter(Activity activity, ArrayList<RecommendedApp> apps, int maxItems, String type) {
        this.activity = activity;
        this.apps = apps;
        this.maxItems = maxItems;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(activity).inflate(R.layout.row_recommended_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        final RecommendedApp app = apps.get(position);
        holder.name.setText(app.name);
        // The placeholder shows until Glide loads the icon URL; only icon is used here, not icon2
        // or icon3.
        Glide.with(activity).load(app.icon).placeholder(R.drawable.rec_app_placeholder).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed as a Uri, so the system picks the app that handles it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // With ten apps and maxItems 4 there are four rows, positions 0 to 3; with two apps, two
        // rows.
        return Math.min(apps.size(), maxItems);
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_rec_app);
            name = itemView.findViewById(R.id.txt_rec_app);
        }
    }
}
