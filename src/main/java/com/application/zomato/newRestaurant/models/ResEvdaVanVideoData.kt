/*
 * Wraps an optional video as an item in a horizontal list. It records whether it sits at either
 * edge of the list and whether its impression was already recorded.
 */
package com.application.zomato.newRestaurant.models

import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVanVideo
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData

import app.ui.rv.data.ImpressionTrackable
import app.list.data.edge.EdgeItemMarker

import java.io.Serializable

class ResEvdaVanVideoData(var videoData: EvdaVanVideo?) : HorizontalRvListItemData(8), Serializable, ImpressionTrackable, EdgeItemMarker {
    /**
     * Set on the first trackImpression call and never cleared here. After that, shouldTrack
     * returns false for this instance.
     */
    private var isTracked: Boolean = false

    var firstDataItem: Boolean = false
    var lastDataItem: Boolean = false

    /**
     * These getters read the fields that the EdgeItemMarker setters below write.
     */
    fun isFirstDataItem(): Boolean {
        return firstDataItem
    }

    fun isLastDataItem(): Boolean {
        return lastDataItem
    }

    override fun setFirstItemData(isFirstItem: Boolean) {
        firstDataItem = isFirstItem
    }

    override fun setLastItemData(isLastItem: Boolean) {
        lastDataItem = isLastItem
    }

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    /**
     * Only flips the flag. No tracking event is sent from here, and position is ignored.
     */
    override fun trackImpression(position: Int) {
        isTracked = true
    }
}
