/*
 * Describes a header snippet parsed from JSON: Gson maps each snake_case key in @SerializedName
 * onto a field, and every field is nullable with a null default, so a missing key leaves that part
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import app.snippet.header.HeaderMarker
import app.ui.snippet.listener.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import java.io.Serializable

/**
 * The "title" key fills titleData, the property TitleHolder requires; bottomItems holds
 * ImageTextData entries, each pairing an image with its title.
 */
data class HeaderSnippetType1Data(
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("collapsed_title")
    @Expose
    val collapsedTitle: TextData? = null,

    @SerializedName("bottom_items")
    @Expose
    val bottomItems: List<ImageTextData>? = null,

    @SerializedName("right_buttons")
    @Expose
    val rightButtons: List<ButtonData>? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null

) : BaseSnippetData(), TitleHolder, HeaderMarker, Serializable
