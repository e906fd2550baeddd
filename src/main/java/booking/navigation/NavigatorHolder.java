/*
 * Holds the callback, listener and tracker reached through BookingNavigator.navigatorHolder.
 */
package booking.navigation;

public class NavigatorHolder {
    public BookingNavigator.Callback callback;
    public BookingNavigator.Listener listener;
    public BookingNavigator.Tracker tracker;
}
