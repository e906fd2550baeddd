package app.main.book.booking.utils;

/**
 * The log tag of the table booking flow.
 */
public final class BookingLog {

    public static final String TAG = "TableBooking";

    private BookingLog() {
    }
}
