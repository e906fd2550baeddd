/*
 * Each method returns a Call that runs only when executed or enqueued. FormUrlEncoded methods send
 * their Field and FieldMap values as a form body, while Path, Query and QueryMap values go into
 * the URL. fetchTicketHistory, fetchBookingDetails and fetchShows return a non-null Call, and the
 * other six return a nullable one.
 */
package app.network.galvotro

import retrofit2.Call
import com.application.zomato.galvotro.data.cart.CartResponse
import com.application.zomato.galvotro.data.cart.MakeOrderResponse
import com.application.zomato.galvotro.data.shows.ShowsResponse
import com.application.zomato.galvotro.data.tickets.TicketHistoryResponse
import com.application.zomato.galvotro.v2.data.ZLFullTicketData
import com.application.zomato.galvotro.v2.data.ZLTicketCancelResponseData
import com.application.zomato.galvotro.v2.data.GalvotroTicketData
import app.checkout.order.OrderResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints for events, carts, tickets and shows. Several methods here share the
 * galvotro/tickets path and differ only in their fields or HTTP method.
 */
interface GalvotroApi {
    /**
     * The caller's id appears twice, as the {id} path segment and as event_id. The form map
     * carries the order fields, and queryMap appends extra URL parameters.
     */
    @FormUrlEncoded
    @POST("galvotro/event/{id}/book")
    fun bookEvent(
        @Path("id") id: Int,
        @Query("event_id") event_id: Int,
        @FieldMap `object`: Map<String, String>?,
        @QueryMap queryMap: MutableMap<String, String>
    ): Call<MakeOrderResponse?>?

    @FormUrlEncoded
    @POST("galvotro/event/{id}/cart")
    fun addToCart(
        @Path("id") id: Int,
        @Query("event_id") event_id: Int,
        @Field("payment_method_type") payment_method_type: String?,
        @Field("payment_method_id") payment_method_id: Int,
        @Field("selected_ticket_items") selected_ticket_items: String?,
        @QueryMap queryMap: MutableMap<String, String>
    ): Call<CartResponse?>?

    @FormUrlEncoded
    @POST("galvotro/tickets")
    fun updateOrder(@Field("order_id") orderId: String?, @Field("action") action: String?): Call<GalvotroTicketData?>?

    @FormUrlEncoded
    @POST("galvotro/tickets")
    fun updateTicket(
        @Field("ticket_id") ticketId: String?,
        @Field("action") action: String?
    ): Call<ZLFullTicketData?>?

    @POST("galvotro/cancel-ticket")
    fun cancelTicket(@Query("ticket_id") ticketId: Int): Call<ZLTicketCancelResponseData?>?

    @GET("galvotro/tickets")
    fun fetchTickets(): Call<GalvotroTicketData?>?

    @GET("galvotro/tickets")
    fun fetchTicketHistory(@QueryMap queryMap: MutableMap<String, String>): Call<TicketHistoryResponse?>

    /**
     * The id fills the {id} segment, and queryMap adds further parameters to the URL;
     * BookingDetailsRepository passes the version map here.
     */
    @GET("galvotro/booking/{id}/details")
    fun fetchBookingDetails(@Path("id") id: Int, @QueryMap queryMap: MutableMap<String, String>): Call<OrderResponse?>

    /**
     * The type query carries whatever string the caller passes; ShowsRepository forwards its type
     * argument unchanged.
     */
    @GET("galvotro/shows")
    fun fetchShows(
        @Query("event_id") event_id: Int,
        @Query("type") isVR: String?,
        @QueryMap queryMap: MutableMap<String, String>
    ): Call<ShowsResponse?>
}
