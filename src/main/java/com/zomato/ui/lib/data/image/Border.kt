/*
 * Describes an image border read from JSON as an optional width and an optional list of colours.
 * Either one may be null.
 */
package com.zomato.ui.lib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

class Border(
    @Expose
    @SerializedName("width")
    val width: Float?,
    @Expose
    @SerializedName("colors")
    val colors: List<ColorData>?
) : Serializable
