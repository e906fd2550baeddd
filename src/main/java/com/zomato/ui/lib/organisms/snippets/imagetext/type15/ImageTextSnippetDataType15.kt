/*
 * Describes an image-text snippet with a title, two subtitles, an image, a click action and an
 * optional progress bar, read from JSON by Gson using the key named in each SerializedName
 * annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import app.ui.recycler.decor.ActionHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.ProgressBarData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Every property is nullable, so a JSON object that lacks any of these keys still parses, leaving
 * that property null for the view to skip or hide.
 */
data class ImageTextSnippetDataType15(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitleData1: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val subtitleData2: TextData?,
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("progress_bar")
    @Expose
    val progressBarData: ProgressBarData?
) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder
