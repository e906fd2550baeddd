/*
 * Describes a ribbon as Gson reads it from JSON. Each property is filled from the key in its
 * @SerializedName, and is left null when that key is absent.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class RibbonData(
        @SerializedName("title")
        @Expose
        val ribbonText: TextData?,

        @SerializedName("bg_color")
        @Expose
        val ribbonColor: ColorData?,

        @SerializedName("corners")
        @Expose
        val cornerRadiusModel: CornerRadiusData?,

        @SerializedName("alignment")
        @Expose
        val alignment: String?
): Serializable
