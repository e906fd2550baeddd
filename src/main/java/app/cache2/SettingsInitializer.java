/*
 * Installs a NavigatorHolder with empty anonymous listener, callback and tracker into
 * BookingNavigator's static slot. It then points Prefs at the private application_settings store.
 */
package app.cache2;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.AppConfig2;
import app.utils.Prefs;
import booking.navigation.BookingNavigator;
import booking.navigation.NavigatorHolder;

public class SettingsInitializer {

    public static void initialize(Context context) {

        int uid = Prefs.getInt("uid", 0);
        if (uid > 0) {
            Integer.toString(uid);
        }

        NavigatorHolder navigatorHolder = new NavigatorHolder();
        Prefs.getString("access_token", "");
        AppConfig2.getServer();
        Prefs.getString("app_id", "");
        navigatorHolder.listener = new BookingNavigator.Listener() {
        };
        navigatorHolder.callback = new BookingNavigator.Callback() {
        };
        navigatorHolder.tracker = new BookingNavigator.Tracker() {
        };
        BookingNavigator.navigatorHolder = navigatorHolder;

        // The Prefs reads above run before this assignment, so they use whatever store Prefs held
        // before the call.
        SharedPreferences prefs = context.getSharedPreferences("application_settings", Context.MODE_PRIVATE);
        Prefs.prefs = prefs;
    }
}
