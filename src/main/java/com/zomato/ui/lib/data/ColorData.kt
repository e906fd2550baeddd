/*
 * Serializable color description made of type and tint names, an optional second pair under
 * dark_type and dark_tint, and transparency and alpha values that default to 0.0 when a Kotlin
 * constructor call omits them.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorData(
    @Expose
    @SerializedName("type")
    var type: String?,
    @Expose
    @SerializedName("tint")
    var tint: String?,
    @Expose
    @SerializedName("dark_type")
    var darkType: String? = null,
    @Expose
    @SerializedName("dark_tint")
    var darkTint: String? = null,
    @Expose
    @SerializedName("transparency")
    var transparency: Double? = 0.toDouble(),
    @Expose
    @SerializedName("alpha")
    var alpha: Double? = 0.toDouble()
) : Serializable
