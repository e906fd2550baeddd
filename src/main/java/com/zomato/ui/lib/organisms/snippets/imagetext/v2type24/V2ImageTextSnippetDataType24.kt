/*
 * Holds a snippet's title, subtitle and right-side image as Gson parses them from JSON, and
 * exposes them to the shared listener interfaces by overriding their properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder

/**
 * Each property is nullable, so a key missing from the JSON leaves it null; the JSON key
 * "right_image" fills imageData, and "subtitle1" fills subtitleData.
 */
data class V2ImageTextSnippetDataType24(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("right_image") override val imageData: ImageData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?
) : BaseSnippetData(),
    SubtitledItem,
    ImageHolder,
    UniversalRvData,
    ActionHolder
