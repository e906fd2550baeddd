/*
 * Models one image-and-text list item. Gson maps the JSON keys onto the image, title, two
 * subtitles and click action, while span layout and background color are mutable properties with
 * no Gson annotations. The holder interfaces let list code read each part generically.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder

/**
 * Data-class equality, hashCode and copy include the mutable spanLayoutConfig and bgColor. No
 * implemented interface exposes subtitle2Data.
 */
data class ImageTextSnippetDataType7(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    ImageHolder,
    SubtitledItem,
    ActionHolder,
    BackgroundColorItem,
    LayoutConfigHolder {

    /**
     * The qualified super call selects LayoutConfigHolder's implementation, so span results come
     * only from that interface.
     */
    override fun getItemSpan(position: Int): Int = super<LayoutConfigHolder>.getItemSpan(position)
}
