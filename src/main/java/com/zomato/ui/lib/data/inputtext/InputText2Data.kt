package com.zomato.ui.lib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

/**
 * A text input of the second kind: on top of InputTextData (whose input type the keyboard
 * offers, "text", "number", ...), the entered value, the texts shown before and after it, and the range
 * a number must stay within.
 */
open class InputText2Data : InputTextData() {
    @Expose
    @SerializedName("value_text")
    var valueText: TextData? = null

    @Expose
    @SerializedName("prefix_text")
    var prefixTextData: TextData? = null

    @Expose
    @SerializedName("suffix_text")
    var suffixTextData: TextData? = null

    @Expose
    @SerializedName("min_value")
    var minValue: Float? = null

    @Expose
    @SerializedName("max_value")
    var maxValue: Float? = null

    @Expose
    @SerializedName("hint")
    var hint: TextData? = null
}
