package unnamed;

/** The native ads' time window from the ad settings ("native_start_time" .. "native_end_time"). */
public class AdTimeRange {
    /**
     * Empty until set is called with the ad settings' times.
     */
    public static String startTime = "";
    public static String endTime = "";

    public static void set(String start, String end) {
        startTime = start;
        endTime = end;
    }
}
