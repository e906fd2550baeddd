/*
 * Describes one side of a switch: background and stroke colors, an icon, an identifier and a
 * disabled flag.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import java.io.Serializable

/**
 * isDisabled is the only var, so it can change after parsing. Because it is nullable, null has to
 * be handled apart from false.
 */
data class EditionSwitchData (
		@Expose @SerializedName("bg_color") val bgColor: ColorData?,
		@Expose @SerializedName("stroke_color") val strokeColor: ColorData?,
		@Expose @SerializedName("icon") val iconData: IconData?,
		@Expose @SerializedName("identifier") val id: String?,
		@Expose @SerializedName("disabled") var isDisabled: Boolean?
) : Serializable{

}
