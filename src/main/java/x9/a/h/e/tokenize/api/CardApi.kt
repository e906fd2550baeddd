/*
 * Retrofit endpoints for card tokenization and recaching. Both send form-encoded POSTs to paths
 * resolved against the Retrofit base URL and return a Call that does nothing until it is executed.
 */
package x9.a.h.e.tokenize.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeResponse

interface CardApi {
    @FormUrlEncoded
    @POST("v1/cards/tokenize")
    fun tokenizeCard(
            @Field("first_name") firstName : String,
            @Field("pan") cardNumber: String,
            @Field("expiry_month") expiryMonth: String,
            @Field("expiry_year") expiryYear: String
    ): Call<CardTokenizeResponse>


    /**
     * The token fills the {token} path segment, which Retrofit URL-encodes, and only the CVV goes
     * in the body.
     */
    @FormUrlEncoded
    @POST("v1/cards/recache/{token}")
    fun recacheCard(
            @Path("token") token: String,
            @Field("cvv") cvv: String
    ): Call<CardRecacheResponse>
}
