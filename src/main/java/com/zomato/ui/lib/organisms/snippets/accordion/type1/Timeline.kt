/*
 * Models a timeline snippet for a type 1 accordion: an image, vertical subtitles and TimelineItem
 * entries joined by a connecting link, plus a click action, size and collapsed flag read from
 * JSON. Its base class and interfaces let a recycler list show it, ask ListUtils for its span and
 * read its click action and background colour.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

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

data class Timeline(
    @Expose
    @SerializedName("image") val imageData: ImageData? = null,
    @Expose
    @SerializedName("vertical_subtitles") val verticalSubtitles: List<TextData>? = null,
    @Expose
    @SerializedName("items") val items: List<TimelineItem>? = null,
    @Expose
    @SerializedName("connecting_link") val connectingLink: ConnectingLink? = null,
    @Expose
    @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("height") var height: Int? = null,
    @Expose
    @SerializedName("width") var width: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("collapsed_state") var collapsedState: Boolean? = null
) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder, BackgroundColorItem,
    LayoutConfigHolder {
    override fun getItemSpan(position: Int) = ListUtils.getItemSpan(this, position)
    /**
     * A missing or null collapsed_state reads as false, so the timeline counts as not collapsed.
     */
    fun isCollapsedState(): Boolean = collapsedState ?: false
}
