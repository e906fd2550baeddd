/*
 * Groups the checkout view's colours into a background, a snackbar colour set and a stepper colour
 * set. Each is nullable and defaults to null, so any of their keys may be missing from the JSON.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class CheckoutViewColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("snack_bar")
    val snackbarColorConfig: SnackbarColorConfig? = null,
    @Expose
    @SerializedName("stepper")
    val stepperColorConfig: StepperColorConfig? = null
) : Serializable {
    /**
     * Holds three snackbar colour sets: a v2 text and background pair, plus default and active
     * variants of both background and text. Every colour defaults to null.
     */
    data class SnackbarColorConfig(
        @Expose
        @SerializedName("v2_sb_text_color")
        val textColor: ColorData? = null,
        @Expose
        @SerializedName("v2_sb_bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("default_bg_color")
        val defaultBgColor: ColorData? = null,
        @Expose
        @SerializedName("active_bg_color")
        val activeBgColor: ColorData? = null,
        @Expose
        @SerializedName("default_text_color")
        val defaultTextColor: ColorData? = null,
        @Expose
        @SerializedName("active_text_color")
        val activeTextColor: ColorData? = null
    ) : Serializable
}
