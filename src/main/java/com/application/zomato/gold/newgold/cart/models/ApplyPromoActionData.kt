/*
 * Models the promo action payload that Gson fills from the form_key, form_value and
 * zero_amount_error keys.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

/**
 * Each field defaults to null, so a key missing from the payload leaves its field null.
 */
data class ApplyPromoActionData(
        @Expose @SerializedName("form_key") val formKey: String? = null,
        @Expose @SerializedName("form_value") val formValue: String? = null,
        @Expose @SerializedName("zero_amount_error") val zeroAmountError: String? = null) : ActionData
