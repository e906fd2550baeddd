package app.booking.utils;

import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.models.BookingDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    /**
     * A time slot chosen on the date-grouped availability screen: the label is the restaurant id,
     * the value the chosen day and time, the action the order id of the booking being modified.
     */
    public static void trackSelection(BookingDetails booking, Date date, String time, int restaurantId) {
        String day = date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        AnalyticsTracker.trackUserAction("slotSelection", "CheckAvailability",
                booking == null || booking.getOrderId() == null ? "" : booking.getOrderId(),
                String.valueOf(restaurantId), (day + " " + (time == null ? "" : time)).trim());
    }

    public static void trackButtonTap(BookingItemModelData restaurant, String action, String source) {
        trackEvent(restaurant, action, "button_tap", source);
    }

    private static String restaurantId(BookingItemModelData restaurant) {
        return restaurant == null ? "" : String.valueOf(restaurant.getId());
    }
}
