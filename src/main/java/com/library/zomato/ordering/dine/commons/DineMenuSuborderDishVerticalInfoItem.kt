/*
 * Serializable data holder for one entry in a dish's items list, holding an image, a pre-title, a
 * title, a tag and two colors, each filled by Gson.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * bgColorViewContainer is read from the bg_color2 key rather than a key matching its name. Each
 * field defaults to null when its key is absent.
 */
data class DineMenuSuborderDishVerticalInfoItem(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("pre_title")
    val preTitle: TextData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color2")
    val bgColorViewContainer: ColorData? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagData? = null
) : Serializable
