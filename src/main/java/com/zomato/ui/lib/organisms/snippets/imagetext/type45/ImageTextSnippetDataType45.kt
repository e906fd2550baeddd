/*
 * Holds the JSON-mapped content of a list item with a title, two subtitles and an icon, plus a
 * click action, a background colour and a span layout config. Gson fills each field that has a
 * @SerializedName key. spanLayoutConfig and bgColor carry neither @SerializedName nor @Expose, so
 * they are expected to be assigned in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.utils.ListUtils

/**
 * Only subtitle1 fills the overridden subtitleData. subtitle2 goes to secondarySubtitleData, which
 * has no override modifier and so is not a member of any implemented interface. Most properties
 * are var, so parsed content can be reassigned on the same instance.
 */
class ImageTextSnippetDataType45(
    @SerializedName("title") @Expose override var titleData: TextData?,
    @SerializedName("subtitle1") @Expose override var subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose var secondarySubtitleData: TextData?,
    @SerializedName("icon") @Expose var iconData: IconData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder, BackgroundColorItem,
    LayoutConfigHolder, SubtitledItem {
    /**
     * The span width comes from ListUtils.getItemSpan given this item and the grid's span count,
     * so it depends on the current spanLayoutConfig.
     */
    override fun getItemSpan(spanCount: Int): Int {
        return ListUtils.getItemSpan(this, spanCount)
    }
}
