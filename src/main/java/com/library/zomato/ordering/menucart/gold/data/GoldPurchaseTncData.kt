/*
 * Terms-and-conditions data for a Gold purchase, parsed by Gson and marked Serializable for Java
 * serialization.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The first four fields have no defaults, so direct construction must pass each one; only
 * isDefaultSelected may be omitted.
 */
data class GoldPurchaseTncData(
    @Expose
    @SerializedName("message")
    val message: TextData?,
    @Expose
    @SerializedName("request_key")
    val purchaseParamKey: String?,
    @Expose
    @SerializedName("disable_buy")
    val disablePlaceOrder: Boolean?,
    @Expose
    @SerializedName("show_checkbox")
    val showCheckBox: Boolean?,
    @Expose
    @SerializedName("is_default_selected")
    val isDefaultSelected: Boolean? = null
) : Serializable
