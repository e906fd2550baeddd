package app.booking.utils;

import com.zomato.android.book.data.BookingItemModelData;

import app.analytics.AnalyticsTracker;

/**
 * Tracks the table booking screens' events: the event name is the action, the category the screen
 * (or source), and the label the restaurant id.
 */
public final class BookingTracker {

    private BookingTracker() {
    }

    public static void track(BookingItemModelData restaurant, String action, String screenName) {
        trackEvent(restaurant, action, "", screenName);
    }

    public static void trackEvent(BookingItemModelData restaurant, String action, String screenName) {
        trackEvent(restaurant, action, "", screenName);
    }

    /** value is what was chosen (a date, a party size, a time). */
    public static void trackEvent(BookingItemModelData restaurant, String action, String value, String screenName) {
        AnalyticsTracker.trackUserAction(action, screenName, "", restaurantId(restaurant), value);
    }

    public static void trackSelection(BookingItemModelData restaurant, String action, String value, String screenName) {
        trackEvent(restaurant, action, value, screenName);
    }

    public static void trackButtonTap(BookingItemModelData restaurant, String action, String source) {
        trackEvent(restaurant, action, "button_tap", source);
    }

    private static String restaurantId(BookingItemModelData restaurant) {
        return restaurant == null ? "" : String.valueOf(restaurant.getId());
    }
}
