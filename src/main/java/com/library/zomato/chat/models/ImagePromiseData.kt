/*
 * Describes an image's size, width, height, latitude and longitude as nullable Doubles, each named
 * for Gson by its matching JSON key. It is Serializable so it can travel inside
 * ImagePickerPromiseData.
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImagePromiseData(
    @SerializedName("size") @Expose var size: Double? = null,
    @SerializedName("width") @Expose var width: Double? = null,
    @SerializedName("height") @Expose var height: Double? = null,
    @SerializedName("latitude") @Expose var latitude: Double? = null,
    @SerializedName("longitude") @Expose var longitude: Double? = null
) :
    Serializable
