/*
 * Gson model for the "weight" and "size" of a font, both read as nullable strings.
 */
package com.zomato.ui.lib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextSizeData(
    @Expose
    @SerializedName( "weight") val weight: String?,
    @Expose
    @SerializedName( "size") val size: String?
):Serializable
