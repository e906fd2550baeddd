package app.config;

/**
 * Restaurant page switches read from the preferences by the screens that use them.
 */
public final class RestaurantFlowConfig {

    /** Whether ordering from the restaurant page is on ("is_orp_enabled"). */
    public static boolean orpEnabled;

    private RestaurantFlowConfig() {
    }
}
