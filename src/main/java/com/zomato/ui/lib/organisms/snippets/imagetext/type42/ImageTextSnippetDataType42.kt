/*
 * Holds one image-and-text snippet item, pairing an image, title and subtitle with a click action,
 * background, gradient and border colours. Gson fills it using the keys in the annotations, and
 * list code can read it through the snippet, image, subtitle, action and background-colour
 * interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem

/**
 * Only bgColor and subtitleMinLines lack JSON keys; subtitleMinLines defaults to 1. Those two,
 * backgroundColor and gradientColor are var, so they can be changed after parsing.
 */
data class ImageTextSnippetDataType42(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") var backgroundColor: ColorData?,
    @Expose @SerializedName("gradient") var gradientColor: GradientColorData?,
    override var bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData,
    var subtitleMinLines: Int = 1
): BaseSnippetData(), ImageHolder, SubtitledItem, UniversalRvData, ActionHolder, BackgroundColorItem
