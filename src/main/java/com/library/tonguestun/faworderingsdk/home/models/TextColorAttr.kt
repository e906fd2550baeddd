/*
 * Pairs a text string with its colour, both read from JSON.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData

import java.io.Serializable

class TextColorAttr: Serializable {
    /**
     * The setters are private, so outside code can only read these fields, while Gson assigns them
     * reflectively.
     */
    @Expose @SerializedName("text") var text: String? = null
        private set
    @Expose @SerializedName("text_color") var textColor: ColorData? = null
        private set
}
