/*
 * Envelope that Gson reads from the response key, holding a nullable GoldPaymentStatusData.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GoldPaymentStatusResponse(
    @Expose @SerializedName("response") val response: GoldPaymentStatusData?
) : Serializable
