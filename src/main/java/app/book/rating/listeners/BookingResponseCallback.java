/*
 * Handles the reply to the rating request that RateBookingPresenter.submitFeedback enqueues.
 * Whenever onResponseImpl runs, the response itself is never inspected. The callback reaches the
 * screen through the presenter's listener, casts it to RateBookingViewModel and its
 * navigationListener to RateBookingActivity, then hides the keyboard and finishes the activity.
 */
package app.book.rating.listeners;

import retrofit2.Call;
import retrofit2.Response;

import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;

import app.booking.request.BookingResponse;
import app.network.callback.BaseApiCallback;
import app.utils.KeyboardHelper;

public class BookingResponseCallback extends BaseApiCallback<BookingResponse> {

    public final RateBookingPresenter presenter;

    public BookingResponseCallback(RateBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailureImpl(Call<BookingResponse> call, Throwable exception) {
        // Nothing needs to happen on failure
    }

    @Override
    public void onResponseImpl(
            Call<BookingResponse> call, Response<BookingResponse> apiResponse) {

        // RateBookingViewModel.onDestroy nulls this listener, so a reply that arrives after the
        // screen is gone does nothing.
        RateBookingPresenter.ViewCallback listener = presenter.listener;
        if (listener != null) {
            RateBookingActivity activity = (RateBookingActivity) ((RateBookingViewModel) listener).navigationListener;
            if (activity != null) {
                KeyboardHelper.hideKeyboard(activity);
                activity.finish();
            }
        }
    }
}
