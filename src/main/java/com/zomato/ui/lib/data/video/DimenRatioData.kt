/*
 * Serializable Gson model pairing a type string with a ratio float; both are nullable but have no
 * defaults.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DimenRatioData constructor(
    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("ratio")
    @Expose
    val ratio: Float?
) : Serializable
