/*
 * Bottom sheet that asks for text input, made of a header, a text field and a bottom button.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.TextFieldData

import java.io.Serializable

/**
 * header accepts either "header" or "header_data" as its JSON key, and every field defaults to
 * null.
 */
data class InputBottomSheetData(
    @SerializedName(value = "header", alternate = ["header_data"]) @Expose val header: HeaderData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("text_field") val textFieldData: TextFieldData? = null
) : Serializable
