/*
 * Holds one cart item description that Gson fills from JSON, pairing a type string with text read
 * from the key "title".
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class CartItemDescriptionData(
    @Expose @SerializedName("type") val type : String? = null,
    @Expose @SerializedName("title") val text : TextData? = null
) : Serializable
