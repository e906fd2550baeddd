/*
 * Holds tip settings parsed by Gson. The param key, currency and currency affix are fixed vals,
 * while currentTipAmount is a var, so the current tip can be updated later.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DineTipConfig(
    @SerializedName("tip_param_key") @Expose val tipParamKey: String? = null,
    @SerializedName("currency") @Expose val currency: String? = null,
    @SerializedName("currency_affix") @Expose val currencyAffix: String? = null,
    @SerializedName("current_tip_amount") @Expose var currentTipAmount: Double? = null
) : Serializable
