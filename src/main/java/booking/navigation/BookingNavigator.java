package booking.navigation;

import android.app.Activity;
import android.content.Intent;

import app.bridge.BookingBridge;
import app.holder.AppHolder;
import app.bridge.AppUtils;
import app.ui.SpanTextUtils;

import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

import java.util.Objects;

/**
 * Interface for navigation in booking feature
 */
public class BookingNavigator {

    public static String initiator = "";

    /**
     * Creates an Intent for booking summary screen.
     * @param orderId Id of the booking
     * @param bookingSource Medio or Mezzo
     * @param initiator The entry point for this page
     * @param shouldNotifyOrderPlaced Flag passed on to the summary screen
     * @return Intent for summary screen.
     */

    public static Intent createIntent(String orderId, String bookingSource, String initiator, boolean shouldNotifyOrderPlaced) {
        BookingNavigator.initiator = initiator;
        Intent intent = new Intent(AppHolder.application, NitroBookingSummaryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("booking_source", bookingSource);
        intent.putExtra("", shouldNotifyOrderPlaced);
        return intent;
    }

    public static void startCheckAvailability(Activity activity, BookingItemModelData resData, String initiator) {
        if (initiator.isEmpty()) {
            throw new RuntimeException("Please provide an initiator for tracking");
        }
        if (SpanTextUtils.hasOldAccessToken()) {
            BookingNavigator.initiator = initiator;
            Intent intent = new Intent(activity, CheckAvailabilityActivity.class);
            intent.putExtra("res", resData);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivityForResult(intent, 3456);
        } else {
            Objects.requireNonNull((BookingBridge.BookingListener) navigatorHolder.listener);
            AppUtils.openLogin(true, activity, "SelectBooking");
        }
    }

    public static NavigatorHolder navigatorHolder;

    public interface Tracker {
    }

    public interface Listener extends BookingBridge.BookingListener {
    }

    public interface Callback {
    }
}
