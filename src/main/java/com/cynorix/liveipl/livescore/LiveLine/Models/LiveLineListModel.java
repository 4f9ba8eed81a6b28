/*
 * A plain holder for one match row, with every value kept as the feed's text.
 * LiveLineResponseListener fills the fields directly and adds each model to DataStore.matchList.
 */
package com.cynorix.liveipl.livescore.LiveLine.Models;

/** One match of the live line list, as LiveLineResponseListener reads it from the feed. */
public class LiveLineListModel {
    /**
     * All fields are public strings and stay null until the listener sets them. match_info_key
     * takes the feed's "MatchId", and comment takes its "Result".
     */
    public String match_info_key, title, seriesName, matchNumber, date, venue, match_type, status, comment;
    /**
     * The team fields take "TeamA", "TeamB", "TeamAShort" and "TeamBShort". rate, rate2 and
     * rateTeam come from the nested market object's "rateA", "rateB" and "fav".
     */
    public String t1full, t2Full, t1sort, t2sort, rate, rate2, rateTeam;

    /**
     * The getters return the fields unchanged, with no parsing or defaults.
     */
    public String getMatch_info_key() { return match_info_key; }
    public String getTitle() { return title; }
    public String getSeriesName() { return seriesName; }
    public String getMatchNumber() { return matchNumber; }
    public String getDate() { return date; }
    public String getVenue() { return venue; }
    public String getMatch_type() { return match_type; }
    public String getStatus() { return status; }
    public String getComment() { return comment; }
    public String getT1full() { return t1full; }
    public String getT2Full() { return t2Full; }
    public String getT1sort() { return t1sort; }
    public String getT2sort() { return t2sort; }
    public String getRate() { return rate; }
    public String getRate2() { return rate2; }
    public String getRateTeam() { return rateTeam; }
}
