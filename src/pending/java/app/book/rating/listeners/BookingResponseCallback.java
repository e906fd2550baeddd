package app.book.rating.listeners;

import apicall.ApiCall;
import apicall.ApiResult;

import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;

import app.booking.request.ApiResponse2;
import app.network.callback.BaseApiCallback;
import app.utils.KeyboardHelper;

public class BookingResponseCallback extends BaseApiCallback<ApiResponse2> {

    public final RateBookingPresenter presenter;

    public BookingResponseCallback(RateBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailureImpl(ApiCall<ApiResponse2> call, Throwable exception) {
        // Nothing needs to happen on failure
    }

    @Override
    public void onResponseImpl(
            ApiCall<ApiResponse2> call, ApiResult<ApiResponse2> apiResponse) {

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
