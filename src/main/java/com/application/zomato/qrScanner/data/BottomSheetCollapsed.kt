/*
 * Carries the collapsed bottom sheet content that QrBSStateItemDeserializer parses from the
 * "collapsed" JSON object, with the title and text field read from the "title" and "textfield"
 * keys.
 */
package com.application.zomato.qrScanner.data

import app.qrscan.network.BottomSheetStateItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

data class BottomSheetCollapsed(

    override var state: String? = null,

    @SerializedName("title")
    @Expose
    val collapsedTitle: TextData? = null,

    @SerializedName("textfield")
    @Expose
    val collapsedTextField: TextFieldData? = null

) : Serializable, BottomSheetStateItem
