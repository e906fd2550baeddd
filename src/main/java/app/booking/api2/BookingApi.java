/*
 * Declares a Retrofit call that posts an integer order id and is_medio flag as form fields to
 * bookings/seated, adds caller-supplied query parameters, and parses the reply as an
 * UnratedBookingsResponse.
 */
package app.booking.api2;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import com.zomato.android.book.models.UnratedBookingsResponse;

import java.util.Map;

public interface BookingApi {

    @FormUrlEncoded
    @POST("bookings/seated")
    Call<UnratedBookingsResponse> getSeatedBookings(@Field("order_id") int order_id,
                                                    @Field("is_medio") int is_medio,
                                                    @QueryMap Map<String, String> queryMap);
}
