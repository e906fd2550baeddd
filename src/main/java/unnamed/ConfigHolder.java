package unnamed;

/**
 * Holds a shared instance and its config values.
 */
public class ConfigHolder {
    /**
     * Tag value kept as given; instance is a mutable shared static.
     */
    public static final String TAG = "aa";

    public static ConfigHolder instance;
    public String token;
    public String url;
    public String label;
}
