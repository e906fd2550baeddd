/*
 * Handles each polling reply for a booking. It copies the latest status fields from the first
 * returned booking into the presenter's existing details, refreshes the screen through the
 * presenter's target, and schedules the next poll. A failed call also schedules the next poll.
 * Polling therefore continues through errors and stops only when continuePolling is no longer 1 or
 * a successful reply has no bookings.
 */
package app.booking.status;

import retrofit2.Call;
import retrofit2.Response;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingHistoryResponse;

import app.network.BaseApiCallback;

/**
 * Implements callback for updating booking history details on summary screen
 */
public class BookingHistoryCallback extends BaseApiCallback<BookingHistoryResponse> {

    /**
     * The presenter's bookingDetails must already be loaded, because the fields are written into
     * that object rather than replacing it.
     */
    public final BookingStatusPresenter presenter;

    public BookingHistoryCallback(BookingStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseImpl(Call<BookingHistoryResponse> call, Response<BookingHistoryResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            BookingHistoryResponse historyResponse = response.body();

            if (historyResponse != null && historyResponse.getBookings() != null && !historyResponse.getBookings().isEmpty()) {
                // Only index 0 is used: a reply listing two bookings updates from the first alone.
                BookingDetails updatedDetails = historyResponse.getBookings().get(0);

                // Update booking details
                presenter.bookingDetails.setStatus(updatedDetails.getStatus());
                presenter.bookingDetails.setStatusColor(updatedDetails.getStatusColor());
                presenter.bookingDetails.setStatusDescription(updatedDetails.getStatusDescription());
                presenter.bookingDetails.setContinuePolling(updatedDetails.getContinuePolling());
                presenter.bookingDetails.setPollingFrequency(updatedDetails.getPollingFrequency());
                presenter.bookingDetails.setModifiable(updatedDetails.getModifiable());
                presenter.bookingDetails.setModifiedFlag(updatedDetails.getModifiedFlag());
                presenter.bookingDetails.setPastBookingFlag(updatedDetails.getPastBookingFlag());
                presenter.bookingDetails.setCancellable(updatedDetails.getCancellable());

                if (presenter.target != null) {
                    presenter.target.onClick2();
                }

                // This runs after the copy, so startPolling reads the fresh continuePolling and
                // pollingFrequency values. If the server sent 0, the timer is cancelled here.
                presenter.startPolling();
            }
        } else {
            // An unsuccessful status or an empty body is passed to onFailure with a blank
            // Throwable.
            onFailure(call, new Throwable());
        }
    }

    @Override
    public void onFailureImpl(Call<BookingHistoryResponse> call, Throwable t) {
        // Continue polling even if api fails
        presenter.startPolling();
    }
}
