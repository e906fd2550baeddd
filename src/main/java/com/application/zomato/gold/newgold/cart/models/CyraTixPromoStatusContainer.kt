package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Promo state arrives as a string here, while CyraTixPromoVM tracks state as an Int.
 */
data class CyraTixPromoStatusContainer(
        @Expose @SerializedName("promo_code") val promoCode: String?,
        @Expose @SerializedName("promo_key") val promoKey: String?,
        @Expose @SerializedName("promo_state") val promoState: String?) : Serializable
