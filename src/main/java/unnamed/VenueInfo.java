/*
 * Holds one stadium's image resource and its name, location, opening and capacity texts, all fixed
 * at construction.
 */
package unnamed;

/** A stadium shown in the venue list. */
public class VenueInfo {
    /**
     * A drawable resource id, not an image address.
     */
    public final int imageRes;
    public final String name;
    public final String location;
    public final String opened;
    public final String capacity;

    public VenueInfo(int imageRes, String name, String location, String opened, String capacity) {
        this.imageRes = imageRes;
        this.name = name;
        this.location = location;
        this.opened = opened;
        this.capacity = capacity;
    }
}
