package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The pill that opens the menu's filter sheet; its text sits under text_data.
 */
data class ModalFilter(
    @Expose
    @SerializedName("text_data")
    val textDataWrapper: TextDataWrapper? = null
) : Serializable {

    data class TextDataWrapper(
        @Expose
        @SerializedName("text")
        val text: TextData? = null
    ) : Serializable
}
