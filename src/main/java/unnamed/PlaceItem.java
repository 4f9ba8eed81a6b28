package unnamed;

/** An entry of Admob_Full_AD_New.mPlacesList. */
public class PlaceItem {
}
