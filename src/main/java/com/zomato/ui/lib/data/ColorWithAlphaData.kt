/*
 * Like ColorData but without transparency; its third positional parameter is alpha rather than
 * darkType, so positional constructor calls cannot be copied between the two classes.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorWithAlphaData(
    @Expose
    @SerializedName("type")
    var type: String?,
    @Expose
    @SerializedName("tint")
    var tint: String?,
    @Expose
    @SerializedName("alpha")
    var alpha: Double? = 0.toDouble(),
    @Expose
    @SerializedName("dark_type")
    var darkType: String? = null,
    @Expose
    @SerializedName("dark_tint")
    var darkTint: String? = null

) : Serializable
