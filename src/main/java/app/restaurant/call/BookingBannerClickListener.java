/*
 * Handles a tap on the call screen's booking banner and picks one of two booking routes from the
 * fragment's state. Both routes start availability checking through BookingNavigator with the
 * source tag "restaurantBanner". Only the second route records an analytics event.
 */
package app.restaurant.call;

import android.os.Bundle;
import android.view.View;

import com.application.zomato.restaurant.RestaurantCallFragment;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import booking.navigation.BookingNavigator;

public class BookingBannerClickListener implements View.OnClickListener {

    public final RestaurantCallFragment fragment;

    public BookingBannerClickListener(RestaurantCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RestaurantCallFragment fragment = this.fragment;

        // Table reservation details present: book with the data passed in the arguments
        if (fragment.callData.getTrDetails() != null) {
            // Arguments may be null. Without a "booking_data" entry this branch does nothing and
            // the screen stays open.
            Bundle arguments = fragment.getArguments();

            if (arguments != null && arguments.containsKey("booking_data")) {
                // The stored value is cast to BookingItemModelData, so anything put under this key
                // must be of that type.
                BookingItemModelData bookingItemModelData = (BookingItemModelData) arguments.getSerializable("booking_data");
                BookingNavigator.startCheckAvailability(fragment.getActivity(), bookingItemModelData, "restaurantBanner");
                fragment.closeScreen();
            }

        // Otherwise start the booking flow for the restaurant
        } else if (fragment.restaurant != null) {
            // Unlike the branch above, no booking data is passed here.
            BookingNavigator.startCheckAvailability(fragment.getActivity(), null, "restaurantBanner");

            RestaurantCompact restaurant = fragment.restaurant;
            int mResId = restaurant.getId();
            String mezzo = restaurant.getMezzoProvider();
            boolean isMedioSupported = restaurant.isMedioSupport();

            // If Medio is supported, the event carries "MEDIO" even when a provider string exists.
            // Otherwise the value from getMezzoProvider is passed as is, and it may be null.
            String mezzoAnalyticsString;
            // Medio-enabled restaurants are tracked as MEDIO
            if (isMedioSupported) {
                mezzoAnalyticsString = "MEDIO";
            } else {
                mezzoAnalyticsString = mezzo;
            }

            // Builds the "tableRes" event, with the restaurant id as text in variable3 and the
            // source flow in variable6.
            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "tableRes";
            builder.variable1 = "entryButton";
            builder.variable2 = "restaurantBanner";
            builder.variable3 = String.valueOf(mResId);
            builder.variable4 = mezzoAnalyticsString;
            builder.variable5 = BookingNavigator.initiator;
            builder.variable6 = "callScreenTrFlow";
            AnalyticsTracker.track(builder.build(), "restaurant page");

            fragment.clearPanel();
            fragment.closeScreen();
        }
    }
}
