/*
 * Holds the header row of a type 1 accordion snippet as read from JSON, with an optional left
 * image, title, subtitle, right icon and bottom separator.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * The image and text fields are var and the icon and separator are val, so only the first three
 * can be reassigned after parsing.
 */
data class Header(

    @Expose
    @SerializedName("left_image")
    var leftImage: ImageData? = null,

    @Expose
    @SerializedName("title")
    var title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    var subtitle1: TextData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null

): Serializable
