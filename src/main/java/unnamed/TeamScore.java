package unnamed;

import java.util.List;

/** One side's batting card in ScorecardFragment. */
public class TeamScore {
    public String teamName, teamRuns;
    /**
     * No constructor sets these, so all three stay null until a caller assigns them.
     */
    public List<BatsmanScore> batsmen;
}
