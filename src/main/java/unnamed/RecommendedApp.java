package unnamed;

/**
 * One recommended app from the "RecomendedApps" list: name, icons, store link and the type that
 * picks the row it shows in.
 */
public class RecommendedApp {
    public String name;
    public String icon;
    /**
     * RecommendedAppsAdapter shows only icon. icon2 and icon3 are not read there.
     */
    public String icon2;
    public String icon3;
    public String link;
    public String type;
}
