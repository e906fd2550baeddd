/*
 * Holds announcement banner settings parsed by Gson: background color, short and full titles, left
 * image and should_show_cross. Every field is nullable, and should_show_cross is read as an Int
 * rather than a Boolean.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

data class AnnouncementData(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,

    @Expose
    @SerializedName("short_title")
    val shortTitle: TextData?,

    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData?,

    @Expose
    @SerializedName("should_show_cross")
    val shouldShowCross: Int?
)
