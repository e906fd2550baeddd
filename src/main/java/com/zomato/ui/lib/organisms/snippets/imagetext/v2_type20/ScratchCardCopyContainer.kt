/*
 * Holds a scratch card's copy container: an optional title, background color and icon, each read
 * from its JSON key through Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData

import app.ui.snippet.listener.TitleHolder

import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin callers can build it with no arguments, and titleData
 * fulfils TitleHolder.
 */
data class ScratchCardCopyContainer(@Expose @SerializedName("title")override val titleData: TextData? = null,
                                    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
                                    @Expose @SerializedName("icon") val copyIcon: IconData? = null
) : Serializable, TitleHolder
