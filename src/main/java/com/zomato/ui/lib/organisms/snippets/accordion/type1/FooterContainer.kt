/*
 * Models a footer block with title and subtitle texts, a right icon and a background colour, all
 * read-only and null when Gson finds no matching key.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Must stay Serializable because FooterType2 nests it and is itself Serializable.
 */
data class FooterContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
