/*
 * Network model for the type 6 text snippet, with three texts, an expandable description and a
 * nested bottom container, all nullable and read by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * No constructor parameter has a default, so Kotlin callers must pass all five, even when they are
 * null.
 */
data class TextSnippetType6Data(
    @Expose @SerializedName("title")
    val titleData: TextData?,
    @Expose @SerializedName("subtitle1")
    val subtitle1Data: TextData?,
    @Expose @SerializedName("subtitle2")
    val subtitle2Data: TextData?,
    @Expose @SerializedName("expandable_description")
    val expandableDescription: TextData?,
    @Expose @SerializedName("bottom_container")
    val bottomContainer:TextSnippetType6BottomContainer?) :Serializable
