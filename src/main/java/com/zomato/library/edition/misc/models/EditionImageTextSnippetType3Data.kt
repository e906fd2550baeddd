/*
 * Holds a snippet's title, subtitle, background image, button and alignment, each filled by Gson
 * from the JSON key named in its annotation.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder

/**
 * The three overridden properties satisfy ImageHolder and SubtitledItem, so code typed against
 * those interfaces reads this title, subtitle and image. Note that imageData comes from the
 * bg_image key. All five values are nullable, so readers must handle absent ones.
 */
data class EditionImageTextSnippetType3Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("bg_image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData?,
    @Expose
    @SerializedName("alignment")
    val alignment: String?
) : BaseSnippetData(), ImageHolder, SubtitledItem, UniversalRvData, ActionHolder
