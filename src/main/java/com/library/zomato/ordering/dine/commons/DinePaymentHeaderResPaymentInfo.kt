/*
 * Maps a JSON object holding a title, four subtitles, an image and an animate number onto an
 * immutable, Serializable value. Gson fills each property from the key in its SerializedName, and
 * an absent key leaves that property null.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * Every parameter defaults to null, so an empty constructor call works and readers must null-check
 * each field.
 */
data class DinePaymentHeaderResPaymentInfo(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("animate")
    @Expose
    val animate: Int? = null): Serializable
