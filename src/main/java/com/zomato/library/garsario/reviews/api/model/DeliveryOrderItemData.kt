/*
 * Gson model for a delivery order rating row, also usable as a list item with an action, a
 * background color and a span config. The JSON keys do not line up with the property names:
 * "title" fills infoTitle, "subtitle1" fills title and "subtitle2" fills subtitle. bgColor and
 * spanLayoutConfig carry no serialization annotations and have no defaults, so they must be passed
 * to the constructor.
 */
package com.zomato.library.garsario.reviews.api.model

import app.review.api.model.ReviewItemData
import app.core.ui.kit.lib.data.interfaces.ActionHolder
import app.core.ui.kit.lib.data.interfaces.BackgroundColorItem
import app.core.ui.kit.lib.data.interfaces.LayoutConfigHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

/**
 * the data representing rating of the delivery order
 */
data class DeliveryOrderItemData(

    @Expose
    @SerializedName("title")
    val infoTitle: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val title: TextData? = null,


    @Expose
    @SerializedName("subtitle2")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("rating")
    val ratingSnippet: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?=null,

    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?


) :  ReviewItemData, UniversalRvData, ActionHolder, BackgroundColorItem, LayoutConfigHolder {

    /**
     * The span comes from the shared ListUtils helper, given this item and the position.
     */
    override fun getItemSpan(position: Int): Int = com.zomato.ui.lib.utils.ListUtils.getItemSpan(this, position)

}
