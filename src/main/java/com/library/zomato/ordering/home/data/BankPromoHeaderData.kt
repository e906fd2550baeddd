/*
 * Gson model of a bank promo header, nested in BankOfferData as headerData: two images, a title
 * and subtitle, a tag and a right-side button, all nullable.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

/**
 * subTitle is read from the JSON key subtitle; every property defaults to null.
 */
data class BankPromoHeaderData(
        @Expose @SerializedName("image")
        val image: ImageData? = null,
        @Expose @SerializedName("promo_image")
        val promoImage: ImageData? = null,
        @Expose @SerializedName("title")
        val title: TextData? = null,
        @Expose @SerializedName("subtitle")
        val subTitle: TextData? = null,
        @Expose @SerializedName("tag")
        val tag: TagData? = null,
        @Expose @SerializedName("right_button")
        val rightButton: ButtonData? = null
)
