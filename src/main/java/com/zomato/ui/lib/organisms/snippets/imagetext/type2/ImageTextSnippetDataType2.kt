/*
 * Holds the parsed content of one image-and-text snippet. It exposes that content through holder
 * interfaces, so shared list code can read the image, title, click action, background and span
 * without knowing this type. Gson fills the annotated fields from their JSON keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type2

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
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder

/**
 * The color read from "bg_color" lands in itemBgColor and is separate from bgColor.
 * spanLayoutConfig and bgColor are mutable and have no serialized key, so code assigns them after
 * parsing.
 */
data class ImageTextSnippetDataType2(
    @Expose @SerializedName("image")
    override val imageData: ImageData?,
    @Expose @SerializedName("image2")
    val image2Data: ImageData?,
    @Expose @SerializedName("title")
    override val titleData: TextData?,
    @Expose @SerializedName("tag")
    val tagData: TagData?,
    @Expose @SerializedName("bg_color")
    val itemBgColor: ColorData?,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    ImageHolder,
    TitleHolder,
    ActionHolder,
    BackgroundColorItem,
    LayoutConfigHolder {
    /**
     * Passes totalSpanSize to the inherited implementation and returns its result unchanged, so
     * this override adds no span logic of its own.
     */
    override fun getItemSpan(totalSpanSize: Int): Int {
        return super.getItemSpan(totalSpanSize)
    }
}
