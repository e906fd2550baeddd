/*
 * Wraps a list of horizontal-list items, such as EventCtl cards, into a single row whose identity
 * is fixed.
 */
package com.application.zomato.search.events.model

import com.zomato.restaurantkit.newRestaurant.models.kt.HorizontalRvData
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import app.list.item.DataIdentifiable
import app.ui.listing.SpacingProvider

class EventCtlHorizontalRvData(
    list: List<HorizontalRvListItemData>,
    type: Int
) : HorizontalRvData<HorizontalRvListItemData>(list, type), DataIdentifiable, SpacingProvider {

    companion object {
        const val CTL_ID = "CTL_RV"
    }

    /**
     * Every instance returns the same CTL_RV id and content, so anything that compares rows by
     * these values treats all such rows as one item.
     */
    override fun getDataId(): String = CTL_ID

    override fun getContent(): String = CTL_ID

    /**
     * The row adds no vertical spacing of its own.
     */
    override fun getBottomSpacing(): Int = 0

    override fun getTopSpacing(): Int = 0

    override fun getLeftSpacing(): Int = -2147483647

    override fun getRightSpacing(): Int = -2147483647
}
