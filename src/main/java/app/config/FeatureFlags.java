package app.config;

import app.utils.Prefs;

/**
 * Feature switches read from the preferences by the screens that use them.
 */
public final class FeatureFlags {

    /** Whether ordering from the restaurant page is on ("is_orp_enabled"). */
    public static boolean isOrpEnabled;

    /**
     * Whether skipping login from the splash screen opens a guest session ("skip_login_session"
     * setting) rather than finishing the login screen straight away.
     */
    public static boolean isSkipLoginSessionEnabled() {
        return Prefs.getBoolean("skip_login_session", false);
    }

    private FeatureFlags() {
    }
}
