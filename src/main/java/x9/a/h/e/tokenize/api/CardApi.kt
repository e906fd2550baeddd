package x9.a.h.e.tokenize.api

import retrofit2.Call as d
import retrofit2.http.Field as c
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.POST as o
import retrofit2.http.Path as s

import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeResponse

interface CardApi {
    @e
    @o("v1/cards/tokenize")
    fun tokenizeCard(
            @c("first_name") firstName : String,
            @c("pan") cardNumber: String,
            @c("expiry_month") expiryMonth: String,
            @c("expiry_year") expiryYear: String
    ): d<CardTokenizeResponse>


    @e
    @o("v1/cards/recache/{token}")
    fun recacheCard(
            @s("token") token: String,
            @c("cvv") cvv: String
    ): d<CardRecacheResponse>
}
