/*
 * Holds the texts and background colour of one refund detail row, all nullable.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * bottomSubtitle reads bottom_right_subtitle and bgColor reads background_color, and bgColor is
 * typed as ColorClass rather than ColorData.
 */
data class ZLTicketRefundDetail(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("right_subtitle") val rightSubtitle: TextData? = null,
    @Expose @SerializedName("bottom_right_subtitle") val bottomSubtitle : TextData? = null,
    @Expose @SerializedName("background_color") val bgColor : ColorClass? = null): Serializable
