/*
 * Holds the header shown above a rail: a title and its background colour.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.vallavo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Both fields default to null, so a header with no title or colour still builds.
 */
data class VallaVoHeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
