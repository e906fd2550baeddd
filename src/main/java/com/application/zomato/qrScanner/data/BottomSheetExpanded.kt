/*
 * Carries the expanded bottom sheet content that QrBSStateItemDeserializer parses from the
 * "expanded" JSON object: title, text field and button from the "title", "textfield" and "button"
 * keys. All fields are nullable, so any key may be missing.
 */
package com.application.zomato.qrScanner.data

import app.qrscan.network.BottomSheetStateItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

data class BottomSheetExpanded(

    override var state: String? = null,

    @SerializedName("title")
    @Expose
    val expandedTitle: TextData? = null,

    @SerializedName("textfield")
    @Expose
    val expandedTextField: TextFieldData? = null,

    @SerializedName("button")
    @Expose
    val expandedButton: ButtonData? = null

) : Serializable, BottomSheetStateItem
