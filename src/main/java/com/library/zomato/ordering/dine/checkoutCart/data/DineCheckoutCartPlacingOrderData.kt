/*
 * Gson model with an optional title and button, read from the keys "title" and "button". @Expose
 * keeps both fields when exposed-only filtering is on.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class DineCheckoutCartPlacingOrderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
) : Serializable
