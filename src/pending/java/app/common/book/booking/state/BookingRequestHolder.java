package app.common.book.booking.state;

import app.booking.request.BookingRequest;

/**
 * The booking request that the check-availability screen hands on to the details screen; it is kept
 * here so that later steps continue with the same object.
 */
public final class BookingRequestHolder {

    public static BookingRequest pendingRequest;

    private BookingRequestHolder() {
    }
}
