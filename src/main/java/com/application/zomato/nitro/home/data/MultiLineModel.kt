/*
 * Holds one row of a multi-line section, mapped by Gson from JSON keys such as show_separator and
 * label, and marked Serializable.
 */
package com.application.zomato.nitro.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The paddings are non-null Int, so a missing key leaves them at 0 under Gson, while the nullable
 * fields stay null.
 */
data class MultiLineModel(
    @SerializedName("show_separator")
    @Expose
    val showSeparator: Boolean?,
    @SerializedName("separator_color")
    @Expose
    val separatorColor: ColorData?,
    @SerializedName("bottom_padding")
    @Expose
    val bottomPadding: Int,
    @SerializedName("top_padding")
    @Expose
    val topPadding: Int,
    @SerializedName("label")
    @Expose
    val label: TextData?
) : Serializable
