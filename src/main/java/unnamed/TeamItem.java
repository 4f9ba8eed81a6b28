package unnamed;

/** One team image of Fantasy_team_info's list and its number within its type. */
public class TeamItem {
    /**
     * teamNo is text rather than a number and is passed straight into a format string.
     */
    public String imageUrl, teamNo;

    public TeamItem(String imageUrl, String teamNo) {
        this.imageUrl = imageUrl;
        this.teamNo = teamNo;
    }
}
