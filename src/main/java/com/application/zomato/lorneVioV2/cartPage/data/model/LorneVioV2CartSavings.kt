/*
 * Holds a savings row of the cart parsed by Gson, identified through the CartListItem overrides
 * and styled by a title, a subtitle, and background and border colors. Because it is Serializable,
 * each field's runtime value must be serializable too.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

import app.core.ui.cart.list.data.model.CartListItem

import java.io.Serializable

/**
 * Code that constructs it directly must pass id and comparisonHash; every other property defaults
 * to null.
 */
data class LorneVioV2CartSavings(
        @SerializedName("id")
        @Expose
        override val id: String?,
        @SerializedName("hash")
        @Expose
        override val comparisonHash: String?,
        @SerializedName("type")
        @Expose
        override val type: String? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null
) : CartListItem, Serializable
