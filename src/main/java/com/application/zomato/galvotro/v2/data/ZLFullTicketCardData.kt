/*
 * Describes one full ticket card as a TicketSectionItem, with its type, sponsor flag, text, image,
 * button and background colour. Gson fills it from the JSON keys, and it is Serializable.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import galvotro.schedule.data.TicketSectionItem
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also builds a no-argument constructor. When Gson uses
 * it, a missing "is_sponsor" stays false, while an explicit null sets null.
 */
data class ZLFullTicketCardData(
    @Expose @SerializedName("type") override var type: String? = null,
    @Expose @SerializedName("is_sponsor") val isSponsor: Boolean? = false,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable, TicketSectionItem
