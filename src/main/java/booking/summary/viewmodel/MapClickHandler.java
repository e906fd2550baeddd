/*
 * Handles the map card's callbacks. openMap logs two analytics events when booking details are
 * available and then opens the restaurant's map through the host's activity. callRestaurant passes
 * the first listed number to the host. Both do nothing once onDestroy has cleared the host.
 */
package booking.summary.viewmodel;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivityHost;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.restaurant.call.RestaurantMapLauncher;
import booking.navigation.BookingNavigator;

public class MapClickHandler implements MapViewData.MapViewCallbacks {
    public final BookingSummaryViewModel viewModel;
    public MapClickHandler(BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void openMap() {
        if (viewModel.host != null) {
           RestaurantCompact restaurant = viewModel.bookingData.restaurant;
            NitroBookingSummaryActivityHost summaryHost = (NitroBookingSummaryActivityHost)viewModel.host;
            // The details come through the host's activity and its summary view model; when they
            // are null, the analytics are skipped but the map can still open.
            BookingDetails bookingDetails = summaryHost.activity.summaryViewModel.getBookingDetails();
            if (bookingDetails  != null) {
                // The same tap is logged twice: once as a flat event keyed by restaurant id, and
                // once as a built event carrying the order id, restaurant id and provider name.
                AnalyticsTracker.trackEvent("opened_map_page", "booking_detail_page", "map_view", String.valueOf(restaurant.getId()), "button_tap");
                AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
                analyticsEventBuilder.eventName = "tableRes";
                analyticsEventBuilder.variable1 = "gotoMap";
                analyticsEventBuilder.variable2 = bookingDetails.getOrderId();
                analyticsEventBuilder.variable3 = String.valueOf(restaurant.getId());
                analyticsEventBuilder.variable4 = bookingDetails.getBookingProviderName();
                analyticsEventBuilder.variable5 = "book_maps";
                analyticsEventBuilder.variable6 = "opened_map_page";
                AnalyticsTracker.trackEvent(analyticsEventBuilder.build(), "");
            }

            // The map opens only once the booking navigators have been registered.
            if (BookingNavigator.navigatorHolder != null) {
                NitroBookingSummaryActivity activity = summaryHost.activity;
                // The launcher gets the activity from the host and the restaurant read at tap
                // time.
                new RestaurantMapLauncher(activity, restaurant).openMaps();
            }
        }
    }

    /** The host calls the first of the restaurant's numbers (the list joins them with commas). */
    @Override
    public void callRestaurant() {
        String phones = viewModel.phoneList;
        if (viewModel.host != null && phones != null && !phones.trim().isEmpty()) {
            // A null, empty or blank list does nothing. Otherwise " 123 , 456" calls "123" with
            // index 0.
            viewModel.host.onCallRequested(phones.split(",")[0].trim(), 0);
        }
    }
}
