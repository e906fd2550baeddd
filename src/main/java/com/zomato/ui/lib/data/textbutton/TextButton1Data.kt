/*
 * Holds the content of a text-button snippet: an optional title, subtitle, button and button
 * description, each mapped from its own JSON key and left null when that key is absent.
 */
package com.zomato.ui.lib.data.textbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData

data class TextButton1Data(
    @Expose @SerializedName(value = "title") val titleData: TextData?,
    @Expose @SerializedName(value = "subtitle") val subtitleData: TextData?,
    @Expose @SerializedName(value = "button") val buttonData: ButtonData?,
    @Expose @SerializedName(value = "button_description") val buttonDescription: TextData?
): BaseSnippetData()
