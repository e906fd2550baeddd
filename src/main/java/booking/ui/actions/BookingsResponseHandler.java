/*
 * Merges a fresh booking history response into the bookings a BookingsFragment already holds, then
 * redraws the fragment. As a BookingHistoryTask subclass, it receives each response in onResult.
 * For every returned booking, it finds the held entry with the same order id and copies its
 * status, polling and modifiability fields onto that entry. The response's top-level polling
 * frequency and continue flag then replace the fragment's poll settings before updateView runs.
 */
package booking.ui.actions;

import booking.fetch.BookingHistoryTask;
import com.zomato.android.book.fragments.BookingsFragment;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingHistoryResponse;

public class BookingsResponseHandler extends BookingHistoryTask {
    public final BookingsFragment bookingsFragment;

    public BookingsResponseHandler(final BookingsFragment bookingsFragment) {
        this.bookingsFragment = bookingsFragment;
    }

    @Override
    public void onResult(final BookingHistoryResponse bookingHistoryResponse) {
        // A null response or an empty bookings list makes the method do nothing, so the fragment
        // keeps its old entries and poll settings and is not redrawn.
        if (bookingHistoryResponse != null && bookingHistoryResponse.getBookings() != null && !bookingHistoryResponse.getBookings().isEmpty()) {
            for (final BookingDetails bookingDetails : bookingHistoryResponse.getBookings()) {
                // Held bookings with no match in the response stay as they are, and response
                // bookings with no held match are dropped; the break stops at the first held entry
                // with that order id.
                for (final BookingDetails bookings : this.bookingsFragment.bookings) {
                    if (bookings.getOrderId().equals(bookingDetails.getOrderId())) {
                        bookings.setStatus(bookingDetails.getStatus());
                        bookings.setStatusColor(bookingDetails.getStatusColor());
                        bookings.setStatusDescription(bookingDetails.getStatusDescription());
                        bookings.setContinuePolling(bookingDetails.getContinuePolling());
                        bookings.setPollingFrequency(bookingDetails.getPollingFrequency());
                        bookings.setModifiable(bookingDetails.getModifiable());
                        bookings.setModifiedFlag(bookingDetails.getModifiedFlag());
                        bookings.setPastBookingFlag(bookingDetails.getPastBookingFlag());
                        bookings.setCancellable(bookingDetails.getCancellable());
                        break;
                    }
                }
            }
            this.bookingsFragment.pollInterval = bookingHistoryResponse.getPollingFrequency();
            this.bookingsFragment.pollingEnabled = bookingHistoryResponse.getContinuePolling();
            this.bookingsFragment.updateView();
        }
    }
}
