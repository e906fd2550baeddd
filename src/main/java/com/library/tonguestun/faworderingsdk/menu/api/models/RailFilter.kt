package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * One filter pill of the menu's filter rail: its text, background colour and filter key.
 */
data class RailFilter(
    @Expose
    @SerializedName("text")
    val text: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("key")
    val key: String? = null
) : Serializable
