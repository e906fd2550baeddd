/*
 * Gson model for a navigation header holding a title and optional buttons, read from the JSON keys
 * title and right_buttons. Its titleData also fulfils TitleHolder.
 */
package com.library.zomato.ordering.home.quickLinks.data

import app.ui.snippet.listener.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class NavigationHeaderData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("right_buttons") val rightButtons: List<ButtonData>? = null
) : Serializable, TitleHolder
