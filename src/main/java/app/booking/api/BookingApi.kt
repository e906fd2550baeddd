/*
 * Declares the Retrofit service for table bookings: checking availability, creating, modifying,
 * cancelling, rating and seating a booking, and fetching history, details, dining preferences and
 * config. Retrofit generates the implementation from these annotations, and the factory obtains
 * one through RetrofitHelper.createService. Every method takes a queryParams map that Retrofit
 * appends to the URL as query pairs. Suspend methods hand back the raw Response for the caller to
 * inspect, while the others return a Call that sends nothing until it is executed or enqueued.
 */
package app.booking.api

import app.booking.request.BookingResponse
import app.booking.request.BookingResponse.BookingResponseWrapper
import com.zomato.android.book.models.AddBookingResponse
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.models.BookingHistoryResponse
import com.zomato.android.book.models.CheckAvailabilityResponse
import com.zomato.android.book.models.ConfigResponse
import com.zomato.android.book.models.DiningPreference
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BookingApi {
    /**
     * Every field is sent as a string, so callers format party size, date and time themselves
     * before Retrofit URL-encodes the form body.
     */
    @FormUrlEncoded
    @POST("bookings/checkavailability")
    suspend fun checkAvailability(
        @Field("res_id") resId: String,
        @Field("party_size") partySize: String,
        @Field("time") time: String,
        @Field("date") date: String,
        @Field("session_id") sessionId: String,
        @Field("mapping_key") mappingKey: String,
        @Field("mapping_value") mappingValue: String,
        @Field("req_params") req_params: String,
        @Field("order_id") orderId: String,
        @Field("previous_search_id") previousSearchId: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<CheckAvailabilityResponse>

    /**
     * The type segment is the entire relative path, so the caller picks the endpoint. Flags such
     * as is_birthday travel as Int. For preferencesSelected Retrofit writes one pair per element,
     * e.g. ["a","b"] gives preferences_selected=a&preferences_selected=b, while an empty list adds
     * no pair.
     */
    @FormUrlEncoded
    @POST("{type}")
    suspend fun addBooking(
        @Path("type") type: String,
        @Field("res_id") resId: String,
        @Field("party_size") partySize: String,
        @Field("time") time: String,
        @Field("date") date: String,
        @Field("notes") notes: String,
        @Field("is_birthday") isBirthday: Int,
        @Field("is_anniversary") isAnniversary: Int,
        @Field("firstname") firstName: String,
        @Field("lastname") lastName: String,
        @Field("iso_code") isoCode: String,
        @Field("country_id") countryId: Int,
        @Field("is_firsttime") isFirsttime: Int,
        @Field("session_id") sessionId: String,
        @Field("req_params") req_params: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("deal_key") dealKey: String,
        @Field("mapping_key") mappingKey: String,
        @Field("mapping_value") mappingValue: String,
        @Field("source_id") sourceId: Int,
        @Field("preferences_selected") preferencesSelected: List<String>,
        @Field("user_id") userId: String,
        @Field("previous_search_id") previousSearchId: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<AddBookingResponse.AddBookingContainer>

    /**
     * Sends the same form fields as addBooking except previous_search_id, and puts the order id in
     * the path, e.g. type "bookings" with orderId "42" posts to bookings/42/modify.
     */
    @FormUrlEncoded
    @POST("{type}/{orderId}/modify")
    suspend fun modifyBooking(
        @Path("type") type: String,
        @Path("orderId") orderId: String,
        @Field("res_id") resId: String,
        @Field("party_size") partySize: String,
        @Field("time") time: String,
        @Field("date") date: String,
        @Field("notes") notes: String,
        @Field("is_birthday") isBirthday: Int,
        @Field("is_anniversary") isAnniversary: Int,
        @Field("firstname") firstName: String,
        @Field("lastname") lastName: String,
        @Field("iso_code") isoCode: String,
        @Field("country_id") countryId: Int,
        @Field("is_firsttime") isFirsttime: Int,
        @Field("session_id") sessionId: String,
        @Field("req_params") req_params: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("deal_key") dealKey: String,
        @Field("mapping_key") mappingKey: String,
        @Field("mapping_value") mappingValue: String,
        @Field("source_id") sourceId: Int,
        @Field("preferences_selected") preferencesSelected: List<String>,
        @Field("user_id") userId: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<AddBookingResponse.AddBookingContainer>

    /**
     * Reason ids go as one string field rather than repeated pairs, so any joining of several ids
     * happens before the call.
     */
    @FormUrlEncoded
    @POST("{type}/{orderId}/cancel")
    suspend fun cancelBooking(
        @Path("type") type: String,
        @Path("orderId") orderId: String,
        @Field("reason_ids") reasonIds: String,
        @Field("reason_text") reasonText: String,
        @Field("user_id") userId: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<BookingResponseWrapper>

    /**
     * A plain GET with no form body; the user id is a path segment and any filters come only
     * through queryParams.
     */
    @GET("user/{userId}/bookings")
    suspend fun getUserBookings(
        @Path("userId") userId: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<BookingHistoryResponse>

    /**
     * Returns a Call rather than suspending, so the request runs only when the caller invokes
     * execute or enqueue; the order ids travel as one field.
     */
    @FormUrlEncoded
    @POST("medio/status")
    fun getBookingHistory(
        @Field("order_ids") orderIds: String,
        @QueryMap queryParams: Map<String, String>
    ): Call<BookingHistoryResponse>

    /**
     * resId and orderId are Int fields that Retrofit writes out as their decimal text.
     */
    @FormUrlEncoded
    @POST("bookings/diningpreferences")
    fun getDiningPreferences(
        @Field("res_id") resId: Int,
        @Field("date") date: String,
        @Field("time") time: String,
        @Field("order_id") orderId: Int,
        @QueryMap queryParams: Map<String, String>
    ): Call<DiningPreference.DiningPreferenceResponse>

    @FormUrlEncoded
    @POST("{endPoint}/{orderId}/rate")
    fun rateBooking(
        @Path("endPoint") endPoint: String,
        @Path("orderId") orderId: String,
        @Field("is_no_show") isNoShow: String,
        @Field("rating") rating: String,
        @Field("reason_id") reasonId: String,
        @Field("reason_text") reasonText: String,
        @QueryMap queryParams: Map<String, String>
    ): Call<BookingResponse>

    /**
     * The reasonId parameter fills the plural reason_ids field, and is_seated is sent as text.
     */
    @FormUrlEncoded
    @POST("{endPoint}/{orderId}/seated")
    fun markSeated(
        @Path("endPoint") endPoint: String,
        @Path("orderId") orderId: String,
        @Field("user_id") userId: String,
        @Field("reason_ids") reasonId: String,
        @Field("is_seated") isSeated: String,
        @QueryMap queryParams: Map<String, String>
    ): Call<BookingResponse>

    /**
     * user_id is added as a query pair alongside the pairs in queryParams.
     */
    @GET("{type}/{id}/info")
    fun getBookingDetails(
        @Path("type") type: String,
        @Path("id") id: String,
        @Query("user_id")userId:String,
        @QueryMap queryParams:Map<String,String>
    ): Call<BookingDetails.ResponseContainer>

    @FormUrlEncoded
    @POST("bookings/config")
    suspend fun getConfig(
        @Field("res_id") resId: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<ConfigResponse>
}
