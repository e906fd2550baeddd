package x9.a.h.e.tokenize.api

import ba.d
import ba.f0.c
import ba.f0.e
import ba.f0.o
import ba.f0.s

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
