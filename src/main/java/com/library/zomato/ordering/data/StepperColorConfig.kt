/*
 * Holds stepper colours parsed from JSON: one StateColorConfig for each of the disabled, active,
 * inactive and out of stock states, plus a shared bottom text colour. Every field defaults to
 * null, so a missing key leaves that colour unset for the caller to handle.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class StepperColorConfig(
    @Expose @SerializedName("disabled_state") val disabledStateColorConfig: StateColorConfig? = null,
    @Expose @SerializedName("active_state") val activeStateColorConfig: StateColorConfig? = null,
    @Expose @SerializedName("inactive_state") val inactiveStateColorConfig: StateColorConfig? = null,
    @Expose @SerializedName("out_of_stock_state") val outOfStockStateColorConfig: StateColorConfig? = null,
    @Expose @SerializedName("bottom_text_color") val bottomTextColor: ColorData? = null
) : Serializable {
    /**
     * Holds the colours for one state: background, text background, icon, border and text. Each
     * one may be null on its own.
     */
    data class StateColorConfig(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("text_bg_color") val textBgColor: ColorData? = null,
        @Expose @SerializedName("icon_color") val iconColor: ColorData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
        @Expose @SerializedName("text_color") val textColor: ColorData? = null
    ) : Serializable
}
