/*
 * Styled text model: a text string plus nested FwColorData and FwFontData, where textColor and
 * textFont are read from JSON keys color and font.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FwTextData(
    @SerializedName("text")
    @Expose
    val text: String?,

    @SerializedName("color")
    @Expose
    val textColor: FwColorData?,

    @SerializedName("font")
    @Expose
    val textFont: FwFontData?
): Serializable
