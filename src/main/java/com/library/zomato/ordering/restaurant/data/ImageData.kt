package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One image of a list sent by the server (a voucher's "images"), given by its URL.
 */
data class ImageData(
    @Expose @SerializedName("url") val url: String? = null
) : Serializable
