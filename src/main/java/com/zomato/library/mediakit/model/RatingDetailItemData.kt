/*
 * Gson-mapped, Serializable row of a rating breakdown, pairing leading and trailing text with a
 * progress bar.
 */
package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.ProgressBarData
import java.io.Serializable

data class RatingDetailItemData(

    @Expose @SerializedName("leading_title") val leadingTitle: TextData? = null,
    @Expose @SerializedName("trailing_title") val trailingTitle: TextData? = null,
    @Expose @SerializedName("progress_bar") val progressBarData: ProgressBarData? = null
) : Serializable
