/*
 * Requests one booking's details over Retrofit using the order id, the source and the stored user
 * id. It then passes the details to the listener, first flagging the restaurant according to its
 * provider string. Callers set listener, callback and source on the public fields before calling
 * fetchDetails. The callback is notified only while a listener is set. An unsuccessful response,
 * or a body without details, goes down the failure path, so the listener gets no result for it.
 */
package booking.fetch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.booking.api.BookingApi;
import app.config.token.NetworkUtils;
import app.listeners.BookingDetailsListener;
import app.network.callback.BaseApiCallback;
import app.ui.action.ActionData2;
import app.utils.Prefs;
import retrofit2.Call;
import retrofit2.Response;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.Restaurant;
import com.zomato.commons.network.retrofit.RetrofitHelper;

/**
 * Loads one booking by order id and hands the result to the listener; the screen's callback hears
 * of the request and of a failure.
 */
public class BookingDetailsFetcher {
    /**
     * Holds the latest request; each fetchDetails call replaces it.
     */
    @Nullable public Call<BookingDetails.ResponseContainer> call;
    @Nullable public BookingDetailsListener listener;
    /** The screen's callback: told when the request goes out and when it fails. */
    @Nullable public ActionData2.ActionCallback callback;
    /**
     * Sent as a request parameter; it stays empty unless the caller assigns it before fetching.
     */
    @NonNull public String source = "";

    public BookingDetailsFetcher() {
    }

    public final void fetchDetails(@NonNull String orderId) {
        // With no listener the request still goes out, but the callback is not told.
        if (listener != null) {
            final ActionData2.ActionCallback callback = this.callback;

            if (callback != null) {
                callback.onComplete();
            }
        }

        BookingApi service = RetrofitHelper.createService(BookingApi.class);
        // The user id is read from preferences with 0 as the default and sent as text, so a
        // missing id is sent as "0".
        call = service.getBookingDetails(orderId, source, String.valueOf(Prefs.getInt("uid", 0)), NetworkUtils.getAuthHeaders());
        call.enqueue(new BaseApiCallback<BookingDetails.ResponseContainer>() {
            @Override
            public void onResponseImpl(@NonNull Call<BookingDetails.ResponseContainer> call, @NonNull Response<BookingDetails.ResponseContainer> response) {
                // An HTTP error, an empty body and a body without details are all handed to
                // onFailure with a bare Throwable, so none of them reaches the listener.
                if (!response.isSuccessful() || response.body() == null || response.body().getBookingDetails() == null) {
                    onFailure(call, new Throwable());
                } else {
                    BookingDetails details = response.body().getBookingDetails();

                    Restaurant res = details.getRestaurant();
                    if (res != null) {
                        // With no provider the details go to the listener unchanged; the early
                        // return also avoids a switch on a null String, which would throw
                        // NullPointerException.
                        if (res.getMezzoProvider() == null) {
                            if (listener != null) {
                                listener.onResult(details);
                            }
                            return;
                        }

                        // flag the restaurant by its booking provider
                        switch (res.getMezzoProvider()) {
                            case "ZOMATO_BOOK":
                                res.setZomatoBookRes(true);
                                break;
                            case "DIMMI":
                                res.setDimmiRes(true);
                                break;
                            // Any other provider clears both flags, so "OTHER" leaves the
                            // restaurant marked as neither kind.
                            default:
                                res.setZomatoBookRes(false);
                                res.setDimmiRes(false);
                                break;
                        }

                        details.setRestaurant(res);
                    }

                    if (listener != null) {
                        listener.onResult(details);
                    }
                }
            }

            @Override
            public void onFailureImpl(@Nullable Call<BookingDetails.ResponseContainer> call, @NonNull Throwable t) {
                // Failures reach the callback with an empty message, again only while a listener
                // is attached.
                if (listener != null) {
                    ActionData2.ActionCallback callback = BookingDetailsFetcher.this.callback;
                    if (callback != null) {
                        callback.onError("");
                    }
                }

            }
        });
    }
}
