/*
 * Models a richer image-text list item with an image, a title and a click action, plus two extra
 * subtitles, a rating tag with a list of rating snippets, top and bottom tags, a background colour
 * and a span setting. Gson fills the annotated fields from JSON. The implemented interfaces expose
 * the image, text, action, background and layout config to shared list code. Span lookup goes
 * through getItemSpan, which passes this item and its position to ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.zomato.ui.lib.utils.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder

/**
 * Unlike types 26 and 28, this is a plain class, so two instances are equal only when they are the
 * same object. spanLayoutConfig and bgColor carry no serialized-name annotations and are var, so
 * they can be assigned after parsing. The null default on ratingItemData applies only when Kotlin
 * code omits that argument.
 */
class ImageTextSnippetDataType29(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("left_image") val leftImageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("rating") val tagData: TagData?,
    @Expose @SerializedName("rating_snippets") val ratingItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("tag") val topTag: TagData?,
    @Expose @SerializedName("bottom_tag") val bottomTag: TagData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, SubtitledItem,
    ActionHolder, BackgroundColorItem, LayoutConfigHolder {
    // Span is resolved by the shared layout-config helper for this item
    override fun getItemSpan(position: Int): Int = ListUtils.getItemSpan(this, position)
}
