/*
 * Holds the parsed JSON for a type-5 accordion snippet: two subtitles, an image, colours, a click
 * action and a nested accordion config, which Gson fills by their serialized names. It also
 * implements the recycler's holder interfaces, so a list can read the click action, background
 * colour and span layout from this one object.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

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
import com.zomato.ui.lib.utils.ListUtils

/**
 * The property subtitle is read from the JSON key "subtitle1", not "subtitle". snippetBgColor
 * takes "bg_color", while the overridden bgColor has no Gson annotations, so the two colours are
 * separate fields. The var fields can change after parsing, and as constructor fields they count
 * in equals and hashCode.
 */
data class AccordionSnippetDataType5(
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("accordion_config")
    @Expose
    val accordionConfig: AccordionSnippetType5ConfigData? = null,
    @SerializedName("bg_color")
    @Expose
    var snippetBgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder, BackgroundColorItem, LayoutConfigHolder {

    /**
     * The span for a position is worked out by ListUtils.getItemSpan from this item, so
     * spanLayoutConfig should be set before the list asks for spans.
     */
    override fun getItemSpan(position: Int) = ListUtils.getItemSpan(this, position)
}
