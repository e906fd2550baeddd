/*
 * Groups the cart's terms, promo and VAT state as they appear under the tnc, promo and vat keys.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each part is nullable, so any of the three keys may be absent.
 */
data class CyraTixResponseCartStateContainer(
        @Expose @SerializedName("tnc") val termsConditionContainer: CyraTixTermsConditionContainer?,
        @Expose @SerializedName("promo") val promoStatusContainer: CyraTixPromoStatusContainer?,
        @Expose @SerializedName("vat") val vatInfoContainer: CyraTixVatStatusContainer?) : Serializable
