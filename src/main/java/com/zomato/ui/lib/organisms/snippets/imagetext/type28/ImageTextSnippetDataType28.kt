/*
 * Models a parsed image-text list item with a main image, a second image, a title, one subtitle, a
 * click action and a background colour, each filled by Gson from its annotated JSON key. Shared
 * list code reads the overridden image, title, subtitle and action properties through the
 * implemented interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder

/**
 * The left_image key fills rightImageData. bgColor is the only var, so it can be replaced after
 * parsing while the other fields stay fixed.
 */
data class ImageTextSnippetDataType28(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("left_image") val rightImageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") var bgColor: ColorData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, SubtitledItem,
    ActionHolder
