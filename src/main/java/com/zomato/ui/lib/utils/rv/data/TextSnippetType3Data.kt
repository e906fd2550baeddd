/*
 * Describes a text snippet with an optional title and a list of subtitles read from
 * vertical_subtitles, which is null by default. clickAction overrides the member from
 * InteractiveBaseSnippetData and has no default, so callers must pass it, even as null.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import app.ui.recycler.decor.VideoStateData
import java.io.Serializable

data class TextSnippetType3Data(
        @Expose
        @SerializedName("title")
        val titleData: TextData?,

        @Expose
        @SerializedName("vertical_subtitles")
        val verticalSubtitles: List<TextData>? = null,

        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData?) : InteractiveBaseSnippetData(), UniversalRvData, VideoStateData, Serializable
