/*
 * Holds one pancake circle's background colour as parsed from JSON under bg_color, before
 * conversion to display form.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class PancakeItem(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
