/*
 * Declares the Retrofit endpoints for the event schedule, cart and purchase. getEventSchedule is
 * form-encoded, so the tab travels as a form field while the version parameters go in the query
 * string.
 */
package galvotro.schedule.network

import okhttp3.FormBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import f.c.a.a.a.a.models.GalvotroCartResponse
import f.c.a.a.a.a.models.GalvotroPlaceOrderResponse
import galvotro.schedule.data.ZLScheduleResponse

interface GalvotroApiService {
@FormUrlEncoded
@POST("galvotro/event-schedule/{eventId}")
fun getEventSchedule(@Path("eventId") eventId: Int, @QueryMap params: Map<String, String>, @Field("tab") tab : String?): Call<ZLScheduleResponse>

    @GET("galvotro/cart/{eventId}")
    fun getCart(@Path("eventId") eventId: Int, @Query("postback_params") postbackParams: String?): Call<GalvotroCartResponse>

    /**
     * The caller builds the whole form body, so the field names are set at the call site.
     */
    @POST("galvotro/purchase")
    fun purchase(@Body body: FormBody): Call<GalvotroPlaceOrderResponse>
}
