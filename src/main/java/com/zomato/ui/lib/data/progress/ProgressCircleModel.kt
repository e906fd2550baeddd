/*
 * Describes one progress circle: its "value", its title and "subtitle1" text for SubtitledItem,
 * and the colours for the active and inactive parts.
 */
package com.zomato.ui.lib.data.progress

import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable, so a missing key leaves it null, and no range is enforced on
 * progressValue here.
 */
data class ProgressCircleModel(

    @Expose
    @SerializedName("value")
    val progressValue: Float?,

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,

    @Expose
    @SerializedName("active_color")
    val activeColor: ColorData?,

    @Expose
    @SerializedName("inactive_color")
    val inactiveColor: ColorData?

) : Serializable, SubtitledItem
