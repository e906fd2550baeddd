/*
 * Gson model pairing a VAT field key with a nullable flag saying whether that field is required.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CyraTixVatStatusContainer(
    @Expose @SerializedName("vat_key") val vatKey: String?,
    @Expose @SerializedName("required") val required: Boolean?
) : Serializable
