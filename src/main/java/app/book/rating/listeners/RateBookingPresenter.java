/*
 * Holds the state of one booking-rating screen and makes its two network calls. loadArguments
 * reads the booking from the Bundle, or else an order id and flag. It then either populates the
 * view at once or fetches the booking through UnratedBookingsApi, with UnratedBookingsCallback
 * handling the reply. Selection listeners fill the reason lists. submitFeedback turns the booking,
 * restaurant and selected ids into a BookingApi.rateBooking call answered by
 * BookingResponseCallback, and tracks an analytics event. The listener is the
 * RateBookingViewModel, which every shown caller casts back to reach the view.
 */
package app.book.rating.listeners;

import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.book.unrated.api.UnratedBookingsApi;
import app.booking.api.BookingApi;
import app.booking.core.BookingConstants;
import app.booking.request.RateRestaurantRequest;
import app.config.token.NetworkUtils;
import app.ui.action.ActionData2;
import app.utils.CollectionUtils;

import com.zomato.android.book.models.UnratedBookingDetails;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;

public class RateBookingPresenter extends ActionData2<ActionData2.ActionCallback> {

    /**
     * addSelection keeps these ids unique, and their order is the order of the comma list sent on
     * submit.
     */
    public ArrayList<Integer> selectedReasonIds; // Selected reason ids in case of NOT_VISITED
    public ArrayList<String> selectedReasonTexts; // Selected reason texts in case of NOT_VISITED

    /**
     * Read from show_first_popup, or from the negation of user_visited when only ids are passed;
     * when true, populateViews puts the view in rating mode 0.
     */
    public boolean showFirstPopup;

    /**
     * Cast to RateBookingViewModel wherever it is used, so another ViewCallback implementation
     * would fail those casts; onDestroy sets it to null.
     */
    public ViewCallback listener;
    public Bundle arguments;
    public UnratedBookingDetails unratedBooking;
    public RestaurantCompact restaurant;

    // Used to fetch the booking when no booking details were passed in
    public int orderId;
    public boolean isMedio;

    /**
     * Only stores the inputs; loadArguments must run afterwards to read the Bundle, which the view
     * model's constructor does.
     */
    public RateBookingPresenter(Bundle arguments, ViewCallback listener) {
        this.arguments = arguments;
        this.listener = listener;
        selectedReasonIds = new ArrayList<>();
        selectedReasonTexts = new ArrayList<>();
    }

    /**
     * Returns without a request until both the booking and its restaurant are known, that is,
     * after loadArguments found a booking or a fetch succeeded.
     */
    public void submitFeedback(int rating, String comment, boolean isNo) {
        if (unratedBooking == null || restaurant == null) {
            return;
        }
        // Medio is assumed unless the restaurant supports Mezzo but not Medio. The result picks
        // both the path value sent to rateBooking and the tracked management label.
        boolean isMedioRestaurant = true;
        if (restaurant.isMezzoSupport() && !restaurant.isMedioSupport()) {
            isMedioRestaurant = false;
        }

        // Form a comma separated list of IDs
        StringBuilder selectedReasonIdsCommaSeparated = new StringBuilder();
        if (!CollectionUtils.isNullOrEmpty(selectedReasonIds)) {
            int index = 0;
            // Joins ids with commas and no spaces: [3, 7, 12] gives "3,7,12", and an empty list
            // gives an empty string.
            for (int currentId : selectedReasonIds) {
                if (index != 0) {
                    selectedReasonIdsCommaSeparated.append(",").append(currentId);
                } else {
                    selectedReasonIdsCommaSeparated.append(currentId);
                }
                index++;
            }
        }

        // If no comment, or it is null, add as blank
        if (TextUtils.isEmpty(comment)) {
            // A null comment is sent as an empty string, never as null.
            comment = "";
        }
        RateRestaurantRequest request = new RateRestaurantRequest();
        request.orderId = unratedBooking.getOrderId();
        request.isMedioRestaurant = isMedioRestaurant;
        request.rating = String.valueOf(rating);
        request.reasonId = selectedReasonIdsCommaSeparated.toString();
        request.reasonText = comment;
        request.isNoShow = isNo;

        String isMedio = request.isMedioRestaurant ? "medio" : "";
        // The rating is sent as its decimal string, and isNo becomes "1" or "0".
        String isNoShowString = isNo ? "1" : "0";
        // The call is asynchronous, so the event below is tracked as soon as the request is
        // queued, before any reply.
        RetrofitHelper.createZomatoService(BookingApi.class)
                .rateBooking(isMedio, request.orderId, isNoShowString, request.rating,
                        request.reasonId, request.reasonText, BookingConstants.getHeaders())
                .enqueue(new BookingResponseCallback(this));

        // Tracking
        String restaurantId = String.valueOf(restaurant.getId());
        String orderId = unratedBooking.getOrderId();
        String reasons = selectedReasonIdsCommaSeparated.toString();
        String management = isMedioRestaurant ? "Medio" : "Mezzo";
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "tableRes";
        eventBuilder.variable1 = "book_rating_submit";
        eventBuilder.variable2 = orderId;
        eventBuilder.variable3 = restaurantId;
        eventBuilder.variable4 = reasons;
        eventBuilder.variable5 = management;
        AnalyticsTracker.trackEvent(eventBuilder.build(), "");
    }

    /**
     * Load the arguments: the {@link UnratedBookingDetails} instance if one was passed,
     * otherwise the IDs, which are then used to fetch the booking
     */
    public void loadArguments() {
        if (arguments == null) {
            return;
        }

        // A Serializable booking takes precedence; when it is present, the order_id, is_medio and
        // user_visited extras are ignored.
        unratedBooking = (UnratedBookingDetails) arguments.getSerializable("booking_details");
        showFirstPopup = arguments.getBoolean("show_first_popup");
        if (unratedBooking != null) {
            restaurant = unratedBooking.getRestaurant();
        } else {
            orderId = arguments.getInt("order_id");
            isMedio = arguments.getBoolean("is_medio");
            // Overrides the value read above: when user_visited is false or absent, showFirstPopup
            // becomes true.
            showFirstPopup = !arguments.getBoolean("user_visited");
        }

        if (listener != null) {
            // When the view model built this presenter, viewModel.presenter is this same object,
            // because the constructor passes itself as listener.
            RateBookingViewModel viewModel = (RateBookingViewModel) listener;
            RateBookingPresenter presenter = viewModel.presenter;
            // If we already have the details we can populate the view
            if (presenter.unratedBooking != null) {
                RateBookingViewModel.populateViews(viewModel);
            } else {
                // Otherwise fetch the booking details
                if (presenter.listener != null) {
                    ((RateBookingViewModel) presenter.listener).setShowError(false);
                    ((RateBookingViewModel) presenter.listener).setShowLoader(true);
                }
                // orderId is 0 when the Bundle lacked order_id, and isMedio is sent as 1 or 0. The
                // retry listener reaches this again by rerunning loadArguments.
                RetrofitHelper.createZomatoService(UnratedBookingsApi.class)
                        .fetchUnratedBookings(presenter.orderId, presenter.isMedio ? 1 : 0, NetworkUtils.getHeaders())
                        .enqueue(new UnratedBookingsCallback(presenter));
            }
        }
    }

    /**
     * Marker interface with no methods; callers cast it to RateBookingViewModel.
     */
    public interface ViewCallback {
    }
}
