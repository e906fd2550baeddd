package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

/**
 * The underline drawn under a button's text: type "dashed" draws dashes. yOffset and strokeSize
 * are dimension resources; null falls back to the button's default dimensions.
 */
data class UnderlineButtonData(
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("color")
    var color: ColorData? = null,
    var yOffset: Int? = null,
    var strokeSize: Int? = null
) : Serializable
