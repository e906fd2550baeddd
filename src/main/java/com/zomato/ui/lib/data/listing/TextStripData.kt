package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/** A strip of text shown across a card; its title's max_char_limit bounds the strip's width. */
data class TextStripData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
