/*
 * Describes an image-and-text snippet read from JSON: each annotated property takes its value from
 * the key named in its SerializedName, while extraData has neither annotation and is left to code
 * to set. The interfaces it implements let shared list and snippet code treat it as a list item
 * that carries a title, subtitle and image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.ImageHolder as ImageTextSnippetComponent
import app.ui.snippet.listener.SubtitledItem as ImageTextSnippetDataComponent
import app.snippet.actions.Marker as SnippetExtraData

/**
 * As a plain class rather than a data class, two instances compare equal only when they are the
 * same object.
 */
class ImageTextSnippetDataType32(
        @SerializedName("title")
        @Expose
        override val titleData: TextData?,
        @SerializedName("subtitle1")
        @Expose
        override val subtitleData: TextData?,
        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData?,
        @SerializedName("image")
        @Expose
        override val imageData: ImageData,
        @SerializedName("bg_color")
        @Expose
        var bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        var borderColor: ColorData? = null,
        var extraData: SnippetExtraData? = null
) : BaseSnippetData(), ImageTextSnippetDataComponent, ActionHolder, ImageTextSnippetComponent, UniversalRvData
