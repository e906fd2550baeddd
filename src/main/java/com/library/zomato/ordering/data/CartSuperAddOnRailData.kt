/*
 * Describes a rail of super add-on items with a title, subtitle and background. All four fields
 * are nullable with no defaults, so code that builds one must pass each.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class CartSuperAddOnRailData(
    @Expose
    @SerializedName("items")
    val items: List<CartSuperAddOnData>?,
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subttitle: TextData?,
    @Expose
    @SerializedName("background")
    val background: ColorData?,
) : Serializable
