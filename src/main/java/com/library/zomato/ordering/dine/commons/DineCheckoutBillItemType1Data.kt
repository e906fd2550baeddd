/*
 * Holds one bill row of the dine checkout page, read from JSON through Gson: texts, background and
 * border colours, up to two buttons and a popup. Serializable lets the row be written with Java
 * serialization.
 */
package com.library.zomato.ordering.dine.commons

import app.ui.snippet.listener.Identifiable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The type and identifier keys fill the overridden type and id members of DinePageSection and
 * Identifiable, and every field defaults to null, so absent keys stay null.
 */
data class DineCheckoutBillItemType1Data(
    @Expose @SerializedName("type") override val type: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("button") val buttonOne: ButtonData? = null,
    @Expose @SerializedName("button_two") val buttonTwo: ButtonData? = null,
    @Expose @SerializedName("popup") val popupData: DineCheckoutCartPopupData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_rounded") val bgRounded: Int? = null,
    @Expose @SerializedName("identifier") override val id: String? = null
): DinePageSection, Serializable, Identifiable
