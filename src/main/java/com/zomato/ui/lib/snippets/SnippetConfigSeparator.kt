/*
 * Describes one separator as mapped from JSON: its kind, which is read through
 * SnippetConfigSeparatorType's own deserializer, plus optional color, triangle and background
 * color settings. Only the kind has no default value.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class SnippetConfigSeparator(
    @Expose
    @SerializedName("type")
    val snippetConfigSeparatorType: SnippetConfigSeparatorType?,
    @Expose
    @SerializedName("color")
    val colorData: ColorData? = null,
    @SerializedName("triangle")
    @Expose
    val triangleData: TriangleData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
