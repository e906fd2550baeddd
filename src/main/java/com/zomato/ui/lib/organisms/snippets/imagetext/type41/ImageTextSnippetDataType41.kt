/*
 * Holds one image-text snippet item with an image, title, subtitle and click action. Gson maps the
 * annotated fields from their JSON keys, and the subtitle is read from subtitle1. Implementing
 * SubtitledItem, ImageHolder, ActionHolder, BackgroundColorItem and LayoutConfigHolder lets shared
 * list code treat it by those roles.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.utils.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * spanLayoutConfig, bgColor and titleMinLines carry no Gson annotations. titleMinLines starts at
 * Int.MIN_VALUE unless it is passed in.
 */
data class ImageTextSnippetDataType41(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var titleMinLines: Int = Int.MIN_VALUE
    ) : InteractiveBaseSnippetData(), UniversalRvData, SubtitledItem, ImageHolder,
        ActionHolder, BackgroundColorItem, LayoutConfigHolder {
    /**
     * Span calculation is delegated to ListUtils with this item and its position.
     */
    override fun getItemSpan(position: Int): Int {
        return ListUtils.getItemSpan(this, position)
    }
}
