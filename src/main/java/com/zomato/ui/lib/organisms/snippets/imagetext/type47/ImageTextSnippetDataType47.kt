/*
 * Describes a list item that shows a title, an image and an optional button, with border colour,
 * background colour and corner styling, all read from JSON keys by Gson. viewHeight, viewWidth and
 * spanLayoutConfig are unannotated constructor values that default to null, except
 * spanLayoutConfig, which has no default. They are supplied by the caller rather than read from a
 * serialized key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder
import com.zomato.ui.lib.utils.ListUtils

/**
 * cornerRadius is nullable with no default, so a payload without bg_corner_radius leaves it null.
 * cornerType falls back to CornerType.NONE only when the Kotlin constructor is called without that
 * argument.
 */
class ImageTextSnippetDataType47(
    @SerializedName("title") @Expose override var titleData: TextData?,
    @SerializedName("image") @Expose override var imageData: ImageData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("border_color") @Expose var borderColor: ColorData?,
    @SerializedName("button") @Expose var buttonData: ButtonData?,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("bg_corner_radius") @Expose var cornerRadius: Float?,
    @SerializedName("bg_corner_type") @Expose var cornerType: CornerType = CornerType.NONE,
    override var spanLayoutConfig: SpanLayoutConfig?,
    var viewHeight: Int? = null,
    var viewWidth: Int? = null
): InteractiveBaseSnippetData(),UniversalRvData, ActionHolder, BackgroundColorItem, LayoutConfigHolder, TitleHolder, ImageHolder {
    /**
     * Passes the whole item, not just its spanLayoutConfig, to ListUtils.getItemSpan together with
     * the grid's spanCount, and returns that helper's result unchanged.
     */
    override fun getItemSpan(spanCount: Int): Int {
        return ListUtils.getItemSpan(this, spanCount)
    }
}
