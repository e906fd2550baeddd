/*
 * Describes one row of a DineCheckoutCartPopupData items list, with title, subtitle, a value text,
 * an integer separator setting and an optional button.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The value key fills subtitle2 and the upper_separator key fills popupItemBottomSeparator, so
 * these JSON keys differ from the property names.
 */
data class DineCheckoutCartPopupItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("value") val subtitle2: TextData? = null,
    @Expose @SerializedName("upper_separator") val popupItemBottomSeparator: Int? = null,
    @Expose @SerializedName("button") val popupItemButtonData: ButtonData? = null
): Serializable
