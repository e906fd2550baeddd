/*
 * Holds the header block read from a snippet's top_container key, with its own title, subtitle and
 * background colour.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Is Serializable, so Java serialization also requires its field types to be serializable.
 */
data class TopContainer(
    @Expose
    @SerializedName("title")
    val titleData: TextData?,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData?,
    @Expose
    @SerializedName("subtitle1")
    val subtitleData: TextData?
): Serializable
