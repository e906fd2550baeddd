/*
 * Describes a color by type, tint and alpha, plus optional dark-theme type and tint.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ColorWithAlphaData(
    @Expose @SerializedName("type") var type: String?,
    @Expose @SerializedName("tint") var tint: String?,
    @Expose @SerializedName("alpha") var alpha: Double? = 0.0,
    @Expose @SerializedName("dark_type") var darkType: String? = null,
    @Expose @SerializedName("dark_tint") var darkTint: String? = null
) : Serializable
