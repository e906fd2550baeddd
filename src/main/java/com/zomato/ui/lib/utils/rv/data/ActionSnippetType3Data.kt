/*
 * Holds a title and an optional group of buttons read from "button_data". The title is exposed
 * through TitleHolder, so title-aware list code can read it.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import app.ui.snippet.listener.TitleHolder

data class ActionSnippetType3Data(
    @Expose @SerializedName("button_data") val buttonItems: ButtonItems? = null,
    @Expose @SerializedName("title") override val titleData: TextData?,
) : BaseSnippetData(), UniversalRvData, TitleHolder
