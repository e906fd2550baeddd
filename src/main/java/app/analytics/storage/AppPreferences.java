/*
 * Lazily created single instance backed by the "jumbo_prefs" file. getContext returns the
 * application context only once AnalyticsTracker.communicator is set. Before that it returns null,
 * and getPreferences then throws NullPointerException.
 */
package app.analytics.storage;

import android.content.Context;

import com.application.zomato.app.ZomatoApp;

import app.analytics.AnalyticsTracker;
import app.analytics.AppInfoProvider;
import app.bridge.AppIdProvider;

public class AppPreferences extends PreferencesBase {

    public static AppPreferences instance;

    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }
    @Override
    public String getPreferencesName() {
        return "jumbo_prefs";
    }

    @Override
    public Context getContext() {
        AppInfoProvider provider = AnalyticsTracker.communicator;
        Context ctx = null;
        if (provider != null) {
            AppIdProvider appIdProvider = (AppIdProvider) provider;
            ctx = ZomatoApp.instance.getApplicationContext();
        }
        return ctx;
    }
}
