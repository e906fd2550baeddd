package com.zomato.library.edition.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.inputtext.InputTextData

/**
 * Payload for "input_text_type_1"; the field stays null when the key is missing.
 */
data class EditionFormDeserializerInputTextType1Data(
    @Expose
    @SerializedName("input_text_type_1")
    val inputTextData: InputTextData?
) : EditionFormDeserializerTypeData.FormAPIData
