package app.common.book.booking.util;

import app.booking.tablefinder.TableFinderSlots;

/**
 * Readies what the booking screens share before one of them starts.
 */
public final class BookingSetup {

    private BookingSetup() {
    }

    /** Makes sure the shared slot holder exists; slots that a table finder flow left in it stay. */
    public static void init() {
        TableFinderSlots.getInstance();
    }
}
