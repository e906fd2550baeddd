/*
 * Describes one row of the cart bill section. Each row carries a type string, a title and subtitle
 * text, and up to two buttons, and every field is read from its own JSON key. Any of these fields
 * may be null.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Because the row is Serializable, Java serialization of a row also serializes its TextData and
 * ButtonData values.
 */
data class NutritionCartBillSectionItem(
    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("button2")
    @Expose
    val button2: ButtonData? = null,
) : Serializable
