/*
 * Base list-item model for a card in a horizontal row. It wraps a ZCollection and its position,
 * and records through EdgeItemMarker whether it is the row's first or last item. It also gates
 * impression tracking on the isTracked flag, and subclasses must supply cardWidth and cardHeight.
 */
package com.application.zomato.baseItemData

import app.ui.rv.data.ImpressionTrackable
import app.list.data.edge.EdgeItemMarker
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.zdatakit.restaurantModals.ZCollection

abstract class BaseCollectionItemData(data: ZCollection?, position: Int) :
    HorizontalRvListItemData(ITEM_TYPE_CARD), EdgeItemMarker, ImpressionTrackable {
    var data = data
    var position: Int = position
    var firstDataItem = false
    var lastDataItem = false
    var isTracked = false
    abstract val cardWidth: Int
    abstract val cardHeight: Int

    open fun isFirstDataItem(): Boolean {
        return firstDataItem
    }

    open fun isLastDataItem(): Boolean {
        return lastDataItem
    }

    override fun setFirstItemData(firstItem: Boolean) {
        firstDataItem = firstItem
    }

    override fun setLastItemData(lastItem: Boolean) {
        lastDataItem = lastItem
    }

    /**
     * isTracked is only read here, so this returns true until another caller sets the flag to
     * true.
     */
    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    override fun trackImpression(index: Int) {
        // NOT USED
    }

    companion object {
        const val ITEM_TYPE_CARD: Int = 4
    }
}
