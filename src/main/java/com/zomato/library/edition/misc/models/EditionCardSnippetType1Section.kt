/*
 * Holds one card section's title and subtitle, overriding SubtitledItem's properties so shared
 * code can read them; the subtitle comes from JSON key subtitle1.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.SubtitledItem
import java.io.Serializable

data class EditionCardSnippetType1Section(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?
) : SubtitledItem, Serializable
