/*
 * Loads and submits the seated booking for the seated-feedback screen, keeping the booking, its
 * restaurant, order id, medio flag and chosen reason ids as shared public state. loadBooking
 * fetches the booking by orderId and isMedio, and on a usable reply stores it and asks
 * SeatedFlowViewModel.populateContent to render it. submitFeedback posts the seated mark with the
 * joined reason ids and then tells the flow callback to finish. The view model is reached only
 * through PresenterCallback, and each UI update first checks that the callback is set.
 */
package app.book.seated.ui;

import android.os.Bundle;
import android.text.TextUtils;

import app.book.unrated.api.UnratedBookingsApi;
import app.booking.api.BookingApi;
import app.booking.core.BookingConstants;
import app.booking.request.BookingResponse;
import app.config.callback.BaseApiCallback;
import app.config.token.NetworkUtils;
import app.ui.action.BasePresenter;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import retrofit2.Call;
import retrofit2.Response;
import com.zomato.android.book.models.UnratedBookingsResponse;
import com.zomato.android.book.models.UserSeated;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;

public class UnratedBookingPresenter extends BasePresenter<BasePresenter.ActionCallback> {

    public PresenterCallback callback;
    public RestaurantCompact restaurant;
    public Integer orderId;
    public boolean isMedio;
    public UserSeated seatedBooking;
    public Bundle arguments;
    /**
     * Starts empty and is set at construction; submitFeedback joins its entries.
     */
    public ArrayList<Integer> selectedReasonIds;

    public UnratedBookingPresenter(Bundle bundle, PresenterCallback callback) {
        this.arguments = bundle;
        this.callback = callback;
        selectedReasonIds = new ArrayList<>();
    }

    /**
     * orderId and isMedio must be set before this call, because they are read when the request is
     * built.
     */
    public void loadBooking() {
        if (callback != null) {
            // The error is cleared and loading is shown before the request, so a retry hides the
            // earlier error.
            UnratedBookingPresenter.this.callback.getViewModel().setError(false);
            UnratedBookingPresenter.this.callback.getViewModel().setLoading(true);
        }

        // isMedio is sent as 1 or 0, with the common network parameters as the query map.
        RetrofitHelper.createService(UnratedBookingsApi.class).fetchUnratedBookings(orderId, (isMedio ? 1 : 0), NetworkUtils.getCommonParams())
                .enqueue(new BaseApiCallback<UnratedBookingsResponse>() {
                    @Override
                    public void onFailureImpl(Call<UnratedBookingsResponse> call, Throwable t) {
                        if (UnratedBookingPresenter.this.callback != null) {
                            UnratedBookingPresenter.this.callback.getViewModel().setLoading(false);
                            UnratedBookingPresenter.this.callback.getViewModel().setError(true);
                        }
                    }

                    @Override
                    public void onResponseImpl(Call<UnratedBookingsResponse> call, Response<UnratedBookingsResponse> response) {
                        // Only a successful reply that carries a seated booking counts; anything
                        // else, including an empty body, is passed to onFailure.
                        if (response.isSuccessful() && response.body() != null && response.body().getUserSeated() != null) {
                            seatedBooking = response.body().getUserSeated();
                            // Restaurant and order id are refreshed from the reply, so later
                            // submissions use the order id returned by the server.
                            restaurant = seatedBooking.getRestaurant();
                            orderId = seatedBooking.getOrderId();
                            if (UnratedBookingPresenter.this.callback != null) {
                                // The flags are reset before rendering so the content replaces the
                                // loading state.
                                UnratedBookingPresenter.this.callback.getViewModel().setError(false);
                                UnratedBookingPresenter.this.callback.getViewModel().setLoading(false);
                                SeatedFlowViewModel.populateContent(UnratedBookingPresenter.this.callback.getViewModel());
                            }
                        } else {
                            onFailure(call, new Throwable());
                        }
                    }
                });
    }

    /**
     * selected is true on the confirm paths and false on skip; the request sends its negation as
     * the skip flag, and onFinish gets the same negation as showMessage.
     */
    public void submitFeedback(boolean selected) {
        final String reasonId;
        // The medio flag here comes from the restaurant, not from the isMedio field that
        // loadBooking uses, and it is sent as the text medio or as empty text.
        boolean isMedio = restaurant != null && restaurant.isMedioSupport();
        // uid is read from preferences with a default of 0 and sent as text.
        String uid = String.valueOf(Prefs.getInt("uid", 0));
        boolean isSkipFeedback = !selected;
        if (!CollectionUtils.isNullOrEmpty(selectedReasonIds)) {
            StringBuilder str = new StringBuilder();
            String con = "";
            // Ids are joined with commas and a null becomes empty text, so [3, null, 7] gives
            // 3,,7, while an empty list gives empty text.
            for (Integer it : selectedReasonIds) {
                String reason = it != null ? it.toString() : "";
                str.append(con).append(reason);
                con = ",";
            }
            reasonId = str.toString();
        } else {
            reasonId = "";
        }
        String medio = isMedio ? "medio" : "";
        // The result of this call is not used.
        RetrofitHelper.createService(BookingApi.class).markSeated(medio,
                String.valueOf(orderId), uid, reasonId, String.valueOf(isSkipFeedback), BookingConstants.getRequestParams())
                .enqueue(new BaseApiCallback<BookingResponse>() {
                    @Override
                    public void onFailureImpl(Call<BookingResponse> call, Throwable t) {

                    }

                    @Override
                    public void onResponseImpl(Call<BookingResponse> call, Response<BookingResponse> response) {

                    }
                });
        // onFinish runs right after the request is enqueued, without waiting for its reply.
        if (callback != null) {
            // The message is the booking's seated message, or empty when it is missing.
            String msg = seatedBooking != null && !TextUtils.isEmpty(seatedBooking.getSeatedMessage()) ?
                    seatedBooking.getSeatedMessage() : "";
            SeatedFlowViewModel.SeatedFlowCallback flowCallback = callback.getViewModel().callback;
            if (flowCallback != null) {
                flowCallback.onFinish(!selected, msg);
            }
        }
    }

    public interface PresenterCallback {

        SeatedFlowViewModel getViewModel();
    }

}
