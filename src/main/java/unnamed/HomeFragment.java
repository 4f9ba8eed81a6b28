package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cynorix.liveipl.livescore.Activities.PointTable_Activity;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.BrowseSeries.Activity.Series_List_Activity;
import com.cynorix.liveipl.livescore.Fantasy.Team_Fantasy;
import com.cynorix.liveipl.livescore.LiveLine.Activities.Dashboard_LiveLine_Activity;
import com.cynorix.liveipl.livescore.PlayCricket.Play_cricket_activity;
import com.cynorix.liveipl.livescore.R;
import com.cynorix.liveipl.livescore.Record_Corner.Record_Corner_Activity;
import com.cynorix.liveipl.livescore.Team_Squads.Teams_Squads_list;
import com.cynorix.liveipl.livescore.UpComing.Activities.Activity_Upcoming_Pager;
import com.cynorix.liveipl.livescore.Venue.Venue;

/** The dashboard's home menu: a tile for each feature screen. */
public class HomeFragment extends Fragment {
    public View pointTableView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        pointTableView = view.findViewById(R.id.pointTableView);
        // The point table keeps its own listener instead of setTile.
        pointTableView.setOnClickListener(new PointTableClickListener(this));
        setTile(view.findViewById(R.id.liveLineView), Dashboard_LiveLine_Activity.class);
        setTile(view.findViewById(R.id.seriesView), Series_List_Activity.class);
        setTile(view.findViewById(R.id.upcomingView), Activity_Upcoming_Pager.class);
        setTile(view.findViewById(R.id.fantasyView), Team_Fantasy.class);
        setTile(view.findViewById(R.id.recordView), Record_Corner_Activity.class);
        setTile(view.findViewById(R.id.teamSquadsView), Teams_Squads_list.class);
        setTile(view.findViewById(R.id.venueView), Venue.class);
        setTile(view.findViewById(R.id.playCricketView), Play_cricket_activity.class);
        return view;
    }

    // Opens the tile's screen as PointTableClickListener opens the point table.
    public void setTile(final View tile, final Class<?> screen) {
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // new Handler() posts on the thread that runs this click; the tile is clickable
                // again after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tile.setClickable(true);
                    }
                }, 500L);
                // Blocks a second tap in those 500 ms from opening the screen twice or asking for
                // two ads.
                tile.setClickable(false);
                // The screen opens in the close callback, after any ad the counter calls for.
                Admob_Full_AD_New.getInstance().showAdIfCountReached(getActivity(), new Admob_Full_AD_New.AdClosedCallback() {
                    @Override
                    public void onClosed() {
                        // getActivity is read when the callback runs and is null if the fragment
                        // has left its activity by then.
                        startActivity(new Intent(getActivity(), screen));
                    }
                });
            }
        });
    }
}
