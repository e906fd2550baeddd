package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.inputtext.InputTextData

/**
 * An input field of an edition form; apiData names the call that looks up the field's value once
 * the text reaches its maximum length.
 */
class EditionInputTextData : InputTextData() {
    @SerializedName("api_data")
    @Expose
    val apiData: EditionAPIData? = null
}
