/*
 * Serializable Gson model for the collapsed state of a view: auto-dismiss time, dismissability,
 * position, left and right icons and a dimension ratio.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.video.DimenRatioData

import java.io.Serializable

/**
 * Only collapsedDimenRatio has a default, so Kotlin callers must pass the other five values, even
 * when they are null.
 */
data class CollapsedData(
        @Expose @SerializedName("auto_dismiss_time") val autoDismiisTime : Int?,
        @Expose @SerializedName("is_dismissable") val isDismissable : Boolean?,
        @Expose @SerializedName("position") val position : String?,
        @Expose @SerializedName("left_icon") val leftIcon : IconData?,
        @Expose @SerializedName("right_icon") val rightIcon : IconData?,
        @Expose @SerializedName("dimen_ratio") val collapsedDimenRatio: DimenRatioData? = null): Serializable
