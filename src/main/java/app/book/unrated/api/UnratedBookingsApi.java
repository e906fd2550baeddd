/*
 * Retrofit definition of the unrated-bookings fetch: a form-encoded POST to bookings/unrated with
 * order_id and is_medio fields, plus the given map added as URL query parameters.
 */
package app.book.unrated.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import com.zomato.android.book.models.UnratedBookingsResponse;

import java.util.Map;

public interface UnratedBookingsApi {
    @FormUrlEncoded
    @POST("bookings/unrated")
    Call<UnratedBookingsResponse> fetchUnratedBookings(@Field("order_id") int orderId, @Field("is_medio") int isMedio, @QueryMap Map<String, String> headerMap);
}
