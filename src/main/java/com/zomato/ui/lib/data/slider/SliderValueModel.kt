/*
 * Holds a slider's maximum, position, step and the text shown around its value, parsed from JSON
 * with every field nullable.
 */
package com.zomato.ui.lib.data.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SliderValueModel(
    @Expose @SerializedName("max") val maxValue: Int?,
    @Expose @SerializedName("value") var currentValue: Int?,
    @Expose @SerializedName("step") val stepValue: Int?,
    @Expose @SerializedName("prefix_text") val prefixText: String?,
    @Expose @SerializedName("suffix_text") val suffixText: String?
) : Serializable
