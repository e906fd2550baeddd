/*
 * Describes one review card in a menu. Its title, subtitle, click action, background color and
 * profile images come from JSON, and it plugs into the shared recycler snippet interfaces for
 * title, action, background and layout config.
 */
package com.library.zomato.ordering.menucart.models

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
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.action.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.TitleHolder

/**
 * spanLayoutConfig and bgColor are mutable and carry no JSON annotations, unlike bgColorData,
 * which is read from bg_color.
 */
data class MenuReviewItemData (

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    val subtitleData: TextData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData?,
    @Expose
    @SerializedName("images")
    val userProfileImages: List<ImageData>?,

    override var spanLayoutConfig: SpanLayoutConfig?, override var bgColor: ColorData?,


    ):InteractiveBaseSnippetData(),UniversalRvData,TitleHolder, ActionHolder,BackgroundColorItem,LayoutConfigHolder {

    /**
     * Span per position is delegated to ListUtils.getItemSpan.
     */
    override fun getItemSpan(position: Int) = ListUtils.getItemSpan(this, position)
}
