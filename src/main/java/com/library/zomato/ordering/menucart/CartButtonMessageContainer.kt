/*
 * Gson-mapped message strip for the cart button, holding title text and a background colour. Both
 * are nullable, and the JSON key bg_color fills bgColor.
 */
package com.library.zomato.ordering.menucart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

data class CartButtonMessageContainer(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
