/*
 * Banner in the payment header, with title and subtitle texts, an image and a border color, all
 * optional and null when missing from the JSON.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * The image is a var, so it can be replaced after parsing. As a constructor property it still
 * counts in equals and hashCode, so changing it changes both.
 */
data class DinePaymentHeaderBanner(@Expose @SerializedName("title") val title: TextData? = null,
                                   @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
                                   @Expose @SerializedName("image") var image: ImageData? = null,
                                   @Expose @SerializedName("border_color") val borderColor: ColorData? = null) :
        Serializable {
    override fun toString(): String {
        return "DinePaymentHeaderBanner(" +
                "title=" + title + ", " +
                "subtitle=" + subtitle + ", " +
                "image=" + image + ", " +
                "borderColor=" + borderColor + ")"
    }
}
