/*
 * Holds the texts and icon of one ticket detail row, which Gson reads from snake_case JSON keys.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a missing key just leaves that part empty.
 */
data class ZLTicketDetail(
    @Expose @SerializedName("title") val title : TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle : TextData? = null,
    @Expose @SerializedName("right_title") val rightTitle : TextData? = null,
    @Expose @SerializedName("right_subtitle") val rightSubtitle : TextData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null): Serializable
