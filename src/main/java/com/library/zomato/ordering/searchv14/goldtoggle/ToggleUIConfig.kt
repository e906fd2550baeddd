/*
 * Holds a toggle's styling as Gson reads it: switch tint, background and border colours for the
 * selected and unselected states, plus an icon for each state.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData

import java.io.Serializable

/**
 * Colours and icons come in selected and unselected pairs, except that the selected tint is simply
 * switchTintColor. All fields are nullable with no defaults, so a missing key stays null and the
 * consumer must choose its own fallback.
 */
data class ToggleUIConfig(
        @Expose @SerializedName("switch_tint_color") val switchTintColor: ColorData?,
        @Expose @SerializedName("unselected_switch_tint_color") val unSelectedSwitchTintColor: ColorData?,
        @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData?,
        @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData?,
        @Expose @SerializedName("unselected_border_color") val unselectedBorderColor: ColorData?,
        @Expose @SerializedName("unselected_bg_color") val unselectedBgColor: ColorData?,
        @Expose @SerializedName("selected_icon") val selectedIcon: IconData?,
        @Expose @SerializedName("unselected_icon") val unselectedIcon: IconData?
) : Serializable {
    /**
     * Output follows constructor order and uses Kotlin property names, not the JSON keys.
     */
    override fun toString(): String {
        return "ToggleUIConfig(switchTintColor=$switchTintColor, unSelectedSwitchTintColor=$unSelectedSwitchTintColor, selectedBgColor=$selectedBgColor, selectedBorderColor=$selectedBorderColor, unselectedBorderColor=$unselectedBorderColor, unselectedBgColor=$unselectedBgColor, selectedIcon=$selectedIcon, unselectedIcon=$unselectedIcon)"
    }
}
