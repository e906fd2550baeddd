/*
 * Gson model of a selectable tag with a title, colors and a selected flag, which can embed its own
 * TextField.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * tagText and tagColorData have no defaults, so Kotlin callers must always pass them. isSelected
 * and otherTextField are vars and can change after parsing.
 */
data class Tag(
    @SerializedName("title") @Expose val tagText: TextData?,
    @SerializedName("bg_color") @Expose val tagColorData: ColorData?,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("other_textfield") @Expose var otherTextField: TextField? = null
): Serializable {
}
