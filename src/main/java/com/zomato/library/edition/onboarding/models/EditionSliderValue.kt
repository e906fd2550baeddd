/*
 * Gson model for a slider value: currency, colour and font size arrive under the JSON keys
 * "currency", "color" and "font", and each may be null.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextSizeData
import java.io.Serializable

data class EditionSliderValue(
        @SerializedName("currency") @Expose val currencyModel: EditionCurrencyModel?,
        @SerializedName("color") @Expose var color: ColorData?,
        @SerializedName("font") @Expose var font: TextSizeData?
) : Serializable
