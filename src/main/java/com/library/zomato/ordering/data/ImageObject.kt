package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An image from a response: its url and, when sent, its size; each field is null when its key is
 * absent.
 */
class ImageObject : Serializable {
    @SerializedName("url")
    @Expose
    val url: String? = null

    @SerializedName("height")
    @Expose
    val height: Int? = null

    @SerializedName("width")
    @Expose
    val width: Int? = null
}
