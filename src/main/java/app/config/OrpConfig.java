package app.config;

/**
 * Feature switches read from the preferences by the screens that use them.
 */
public final class OrpConfig {

    /** Whether ordering from the restaurant page is on ("is_orp_enabled"). */
    public static boolean isOrpEnabled;

    private OrpConfig() {
    }
}
