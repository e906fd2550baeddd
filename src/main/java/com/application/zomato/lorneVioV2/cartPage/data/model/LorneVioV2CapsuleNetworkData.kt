/*
 * Gson-mapped styling and input limits for a capsule: symbol, hint and title text, border and
 * background colours, and three integer settings.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null when absent. inverted and editable arrive as nullable integers
 * rather than booleans, so readers must compare them against a number and decide how to handle
 * null.
 */
data class LorneVioV2CapsuleNetworkData(
    @field:SerializedName("symbol")
    @field:Expose
    val symbol: TextData? = null,

    @field:SerializedName("hint")
    @field:Expose
    val hint: TextData? = null,

    @field:SerializedName("title")
    @field:Expose
    val title: TextData? = null,

    @field:SerializedName("border_color")
    @field:Expose
    val borderColor: ColorData? = null,

    @field:SerializedName("bg_color")
    @field:Expose
    val bgColor: ColorData? = null,

    @field:SerializedName("inverted")
    @field:Expose
    val inverted: Int? = null,

    @field:SerializedName("editable")
    @field:Expose
    val editable: Int? = null,

    @field:SerializedName("max_digits")
    @field:Expose
    val maxDigits: Int? = null
) : Serializable {
}
