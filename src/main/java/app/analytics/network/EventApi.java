/*
 * Retrofit call that posts a JSON body to "event" under the base URL, reading the reply as a
 * String.
 */
package app.analytics.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface EventApi {
    @Headers("Content-Type: application/json")
    @POST("event")
    Call<String> sendEvent(@Body RequestBody body);
}
