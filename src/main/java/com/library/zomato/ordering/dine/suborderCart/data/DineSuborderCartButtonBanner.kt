/*
 * Gson model for a banner shown with the suborder cart button, carrying a title, subtitle, image
 * and gradient.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so a reply without one of these keys leaves it empty; Serializable
 * lets it travel with the page data.
 */
data class DineSuborderCartButtonBanner(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,


    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null
) : Serializable
