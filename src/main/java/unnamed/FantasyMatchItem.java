package unnamed;

/** One fantasy match of Team_Fantasy's list, with its count of teams of each type. */
public class FantasyMatchItem {
    public String matchId, matchName, team1Name, team2Name, matchTime;
    /**
     * Plain ints, zero until set.
     */
    public int proTeamCount, h2hCount, finalCount, preLineupCount;
}
