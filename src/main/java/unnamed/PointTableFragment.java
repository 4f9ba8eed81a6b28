/*
 * Fragment that shows a points table passed in its arguments as a serialized ArrayList of
 * PointsItem under "match_list", the same key MatchListFragment uses for its matches.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;

/** A series' points table, handed in under "match_list". */
public class PointTableFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_point_table, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.point_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is bound as given, with no fetch and no empty view; PointsAdapter ranks rows by
        // their order in it.
        recyclerView.setAdapter(new PointsAdapter((ArrayList<PointsItem>) getArguments().getSerializable("match_list")));
        return view;
    }
}
