/*
 * Holds the start color, end color and orientation of a two-color gradient used as the container
 * background; orientation is typed as EditionGradient.Orientation, so Gson converts the JSON value
 * into that type.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGradient
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class EditionGradientModel(
        @Expose
        @SerializedName("start_color")
        val startColor: ColorData?,
        @Expose
        @SerializedName("end_color")
        val endColor: ColorData?,
        @Expose
        @SerializedName("orientation")
        val orientation: EditionGradient.Orientation?
) : Serializable {}
