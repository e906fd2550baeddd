/*
 * Holds the background, border and text colours for a disabled tag, read from JSON with Gson.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData

import java.io.Serializable

/**
 * Each field maps a snake_case key and stays null when that key is absent.
 */
data class DisabledTagColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("text_color")
    val textColor: ColorData? = null
): Serializable
