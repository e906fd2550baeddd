/*
 * Gson fills these fields with deep link, image, footer and styled text values. Each field maps to
 * the snake_case JSON key in its @SerializedName, and a missing key leaves the field null.
 * Serializable allows the whole object to be Java-serialized.
 */
package com.application.zomato.restaurant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

class InfinityData : Serializable {
    @Expose
    @SerializedName("deeplink")
    val deepLink: String? = null
    @Expose
    @SerializedName("footer_text")
    val footerText: String? = null
    @Expose
    @SerializedName("image")
    val image: String? = null
    @Expose
    @SerializedName("left_detail_text")
    val leftDetailText: TextData? = null
    @Expose
    @SerializedName("right_detail_text")
    val rightDetailText: TextData? = null
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null
    @Expose
    @SerializedName("title")
    val title: TextData? = null
}
