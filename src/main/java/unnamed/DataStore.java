package unnamed;

import com.cynorix.liveipl.livescore.LiveLine.Models.LiveLineListModel;

import java.util.ArrayList;
import java.util.List;

/** The live matches last read from the live line feed, shared by the live line screens. */
public class DataStore {
    /**
     * Static and never cleared here; LiveLineResponseListener appends to it.
     */
    public static List<LiveLineListModel> matchList = new ArrayList<>();
}
