/*
 * Completes the fetch that loadArguments starts when only ids were passed. A successful reply
 * stores the booking and its restaurant in the presenter, clears the loader and error flags and
 * populates the view. A failure or an unusable reply ends in the error state instead.
 */
package app.book.rating.listeners;

import retrofit2.Call;
import retrofit2.Response;

import com.zomato.android.book.models.UnratedBookingsResponse;

import app.network.callback.BaseApiCallback;

public class UnratedBookingsCallback extends BaseApiCallback<UnratedBookingsResponse> {

    public final RateBookingPresenter presenter;

    public UnratedBookingsCallback(RateBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailureImpl(Call<UnratedBookingsResponse> call, Throwable exception) {
        // Checked because onDestroy nulls the listener; a failure that arrives later changes
        // nothing.
        RateBookingPresenter.ViewCallback listener = presenter.listener;
        if (listener != null) {
            ((RateBookingViewModel) listener).setShowLoader(false);
            ((RateBookingViewModel) listener).setShowError(true);
        }
    }

    @Override
    public void onResponseImpl(
            Call<UnratedBookingsResponse> call,
            Response<UnratedBookingsResponse> response) {

        // A 2xx response that lacks a body or an unratedBooking is handled as a failure.
        if (response.isSuccessful()
                && response.body() != null
                && response.body().getUnratedBooking() != null) {
            presenter.unratedBooking = response.body().getUnratedBooking();
            if (presenter.unratedBooking != null) {
                presenter.restaurant = presenter.unratedBooking.getRestaurant();
            }
            RateBookingPresenter.ViewCallback listener = presenter.listener;
            if (listener != null) {
                ((RateBookingViewModel) listener).setShowError(false);
                ((RateBookingViewModel) listener).setShowLoader(false);
                // Populating only after the presenter holds the booking and restaurant lets
                // populateViews read them.
                RateBookingViewModel.populateViews((RateBookingViewModel) listener);
            }
            return;
        }

        // Falls through to onFailure with a new, empty Throwable.
        onFailure(call, new Throwable());
    }
}
