/*
 * Serializable data holder for a dish item capsule, with three texts, two colors and three integer
 * settings, each filled by Gson from the JSON key named in its SerializedName.
 * DineMenuSuborderDishData nests it under its capsule key.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor, and any
 * key missing from the JSON leaves its property null.
 */
data class DineMenuDishItemCapsule(
    @Expose
    @SerializedName("symbol")
    val symbol: TextData? = null,
    @Expose
    @SerializedName("hint")
    val hint: TextData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("inverted")
    val inverted: Int? = null,
    @Expose
    @SerializedName("editable")
    val editable: Int? = null,
    @Expose
    @SerializedName("max_digits")
    val maxDigits: Int? = null
) : Serializable
