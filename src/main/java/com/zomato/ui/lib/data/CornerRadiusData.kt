/*
 * Holds which corners of a view should be rounded, read from JSON through Gson, plus one flag that
 * covers every corner.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The four corner flags have no defaults, so Kotlin callers must pass each one; only isRounded
 * defaults to false.
 */
data class CornerRadiusData(
    @Expose
    @SerializedName(value = "top_left")
    val isTopLeft: Boolean?,
    @Expose
    @SerializedName(value = "top_right")
    val isTopRight: Boolean?,
    @Expose
    @SerializedName(value = "bottom_right")
    val isBottomRight: Boolean?,
    @Expose
    @SerializedName(value = "bottom_left")
    val isBottomLeft: Boolean?,

    @Expose
    @SerializedName(value = "all")
    val isRounded: Boolean? = false

) : Serializable
