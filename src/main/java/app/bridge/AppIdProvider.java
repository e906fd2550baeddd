/*
 * Reads the stored app id from preferences, empty when unset, through one shared instance.
 */
package app.bridge;

import app.utils.Prefs;
import app.analytics.AppInfoProvider;

public class AppIdProvider implements AppInfoProvider {
    public static AppIdProvider instance = new AppIdProvider();
    public String getAppId() {
        return Prefs.getString("app_id", "");
    }
}
