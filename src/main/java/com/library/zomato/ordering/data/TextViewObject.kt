/*
 * Serializable Gson model for a labelled view. It holds an image as an ImageObject or a plain
 * string, an icon and title as TextObject, and a voucher code.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TextViewObject : Serializable {
    @SerializedName("image_object")
    @Expose
    val imageObject: ImageObject? = null

    @SerializedName("image")
    @Expose
    val image: String? = null

    @SerializedName("icon")
    @Expose
    val icon: TextObject? = null

    @SerializedName("title")
    @Expose
    val title: TextObject? = null

    @SerializedName("voucher_code")
    @Expose
    val voucherCode: String? = null
}
