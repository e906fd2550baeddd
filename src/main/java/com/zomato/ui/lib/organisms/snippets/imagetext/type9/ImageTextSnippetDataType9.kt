/*
 * Holds one image-and-title list item read from JSON through Gson, where each @Expose field maps
 * to the key in its @SerializedName. It implements several holder interfaces so shared recycler
 * decorations and listeners can read its image, title, click action, background colour and layout
 * config without knowing this type. The span width it takes in a grid is delegated to ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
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
import com.zomato.ui.lib.utils.ListUtils

/**
 * isSelected and checkable are var, so selection state can change after parsing; spanLayoutConfig,
 * bgColor and minLinesCount carry no serialized key.
 */
data class ImageTextSnippetDataType9(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("is_selected") var isSelected: Boolean = false,
    @Expose @SerializedName("is_checkable") var checkable: Boolean = false,
    @Expose @SerializedName("value") val value: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var minLinesCount: Int = 1) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, TitleHolder, ActionHolder, BackgroundColorItem, LayoutConfigHolder {

    /**
     * Delegates to ListUtils with this item and the grid's span count.
     */
    override fun getItemSpan(spanCount: Int): Int = ListUtils.getItemSpan(this, spanCount)
}
