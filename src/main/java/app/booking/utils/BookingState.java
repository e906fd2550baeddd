package app.booking.utils;

import app.booking.listeners.BaseBookingActivity;

/**
 * The state that a booking flow shares between its screens.
 */
public final class BookingState {

    private BookingState() {
    }

    /** Drops the pending booking request, so that the next flow starts afresh. */
    public static void reset() {
        BaseBookingActivity.bookingRequest = null;
    }
}
