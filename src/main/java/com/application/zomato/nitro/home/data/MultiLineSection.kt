/*
 * Describes a multi-line section parsed by Gson: a background color, an optional action button and
 * the list of MultiLineModel rows it holds.
 */
package com.application.zomato.nitro.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import java.io.Serializable

/**
 * Every property is nullable, so callers must handle an absent objects list or button.
 */
data class MultiLineSection(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("action_button")
    @Expose
    val actionData: ButtonData?,
    @SerializedName("objects")
    @Expose
    val multiLineList: List<MultiLineModel>?,
) : Serializable
