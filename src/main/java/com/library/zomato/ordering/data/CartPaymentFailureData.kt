/*
 * Carries what a cart payment failure shows: an image, a title, a subtitle and a button list, each
 * read from JSON, plus a message.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class CartPaymentFailureData(
    val message: String? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("buttons") val buttonData: ButtonList? = null
) : Serializable
