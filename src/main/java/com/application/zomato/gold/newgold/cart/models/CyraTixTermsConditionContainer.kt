/*
 * Maps the terms-and-conditions state of the cart to fields.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The is_selected key is read as an Int into the field named default, and required may be null.
 */
data class CyraTixTermsConditionContainer(
        @Expose @SerializedName("tnc_key") val tncKey: String?,
        @Expose @SerializedName("is_selected") val default: Int?,
        @Expose @SerializedName("required") val required: Boolean?) : Serializable
