/*
 * Carries a piece of text with its identifier, color and font size data, as read from JSON.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextSizeData
import java.io.Serializable

/**
 * text, color and font are vars, so they can change after parsing, while id stays fixed.
 */
data class EditionTextData (
        @Expose @SerializedName("identifier") val id: String?,
        @Expose @SerializedName("text") var text: String?,
        @Expose @SerializedName("color") var color: ColorData?,
        @Expose @SerializedName("font") var font: TextSizeData?
) : Serializable{

}
