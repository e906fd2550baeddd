/*
 * Describes one image-and-text card as Gson parses it from a payload. Each annotated field maps a
 * JSON key to the title, the main and left images, two subtitles, a tag, the background colour,
 * the click action, an id and a cross flag. Through its interfaces, generic recycler code can
 * reach the image, subtitle, background colour, action and span layout config without knowing this
 * type, while ZImageTextSnippetType33 reads every field in setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ImageTextSnippetDataType33(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("left_image") val leftImageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("tag") val tag: TagData?,
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("should_show_cross") val shouldShowCross: Int?,
    var isClosedByUser: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, SubtitledItem, BackgroundColorItem, ActionHolder, LayoutConfigHolder
