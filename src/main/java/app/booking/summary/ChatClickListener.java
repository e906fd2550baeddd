/*
 * Handles a tap on the booking summary's chat control. It records a tapped_chat event with the
 * order id, restaurant id and provider name, then opens the chat deeplink.
 */
package app.booking.summary;

import android.view.View;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.common.ActivityUtils;
import app.minoza.MinoZaUrls;

public class ChatClickListener implements View.OnClickListener {
    public final NitroBookingSummaryActivity activity;

    public ChatClickListener(NitroBookingSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RestaurantCompact res = activity.summaryViewModel.getRestaurant();
        BookingDetails bookingDetails = activity.summaryViewModel.getBookingDetails();

        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.eventName = "tableRes";
        builder.variable1 = "tapped_chat";
        // Missing booking details or restaurant fall back to empty strings, so the event is still
        // sent and the chat still opens.
        builder.variable2 = bookingDetails != null ? bookingDetails.getOrderId() : "";
        builder.variable3 = res != null ? String.valueOf(res.getId()) : "";
        builder.variable4 = bookingDetails != null ? bookingDetails.getBookingProviderName() : "";
        builder.variable5 = "booking_detail_page";
        builder.variable6 = "modifyBooking";
        AnalyticsTracker.trackEvent(builder.build(), "");

        // Navigation happens only after the event is tracked. The deeplink is built from an empty
        // argument, and no extras are passed.
        ActivityUtils.openDeeplink(activity, MinoZaUrls.getChatDeeplink(""), null);
    }
}
