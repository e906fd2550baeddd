/*
 * Holds a nullable list of subtitle texts read from the horizontal_subtitles JSON key.
 */
package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

data class VerticalSubtitleListingData(
    @SerializedName("horizontal_subtitles") @Expose val horizontalSubtitles: List<TextData>? = null
): Serializable
