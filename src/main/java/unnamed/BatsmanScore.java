package unnamed;

/** One batsman's row of a TeamScore. */
public class BatsmanScore {
    /**
     * All values are text as served, counts included; nothing is parsed to numbers.
     */
    public String playerName, outBy, runs, balls, fours, sixes;
}
