/*
 * One entry of a card box, mapped from the JSON keys title, subtitle and button. Each field is
 * nullable, and the class is exposed as a subtitled item and Serializable.
 */
package com.zomato.library.edition.dashboard.models

import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class EditionCardBoxItemModel(
    @Expose @SerializedName("subtitle") override val subtitleData: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("button") val buttonData: ButtonData?
) : SubtitledItem, Serializable
