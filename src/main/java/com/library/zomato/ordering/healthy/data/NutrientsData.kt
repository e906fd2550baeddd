/*
 * Gson model for one nutrient row, with title, two subtitles and a progress bar, each null when
 * its JSON key is absent; Serializable so the rows can be serialized inside NutritionData's
 * nutrients list.
 */
package com.library.zomato.ordering.healthy.data

import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.ProgressBarData
import java.io.Serializable

data class NutrientsData(
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("title")
    val titleData: TextData? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("progress_bar")
    val progressBarData: ProgressBarData? = null
): Serializable
