package com.zomato.library.garsario.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Class represents BottomContainer data.
 */
data class AlertBottomContainer (
        @SerializedName("bg_color")
        @Expose
        var bgColor: ColorData? = null,

        @SerializedName("title")
        @Expose
        var titleData: TextData? = null
) : Serializable
