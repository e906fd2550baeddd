/*
 * Holds the display fields of a restaurant card in a horizontal list, with an innerData payload of
 * a generic type. It records whether the item is first or last in the list and reports it for
 * impression tracking once only.
 */
package com.zomato.ui.android.mvvm.data

import android.text.SpannableStringBuilder
import app.list.data.edge.EdgeItemMarker
import app.ui.rv.data.ImpressionTrackable
import com.zomato.zdatakit.userModals.UserRating

abstract class BaseHRVRestaurantData<T>(type: Int) : HorizontalRvListItemData(type), EdgeItemMarker, ImpressionTrackable {
    var resName: String = ""
    var rating: UserRating? = null
    var resImageURL: String = ""
    var resLocalityVerbose: String = ""
    var descriptionText: String = ""
    var secondaryDescriptionTextBuilder: SpannableStringBuilder? = null
    var highlightText: String = ""
    var ratingColor: String = ""
    var lineCount = 0
    var dummyText: String = ""
    var discount: String = ""
    var firstDataItem = false
    var lastDataItem = false
    var isTracked = false
    var innerData: T? = null

    /**
     * Returns the type passed to the constructor or set later through setDataType.
     */
    override fun getType(): Int = getDataType()

    open fun isFirstDataItem() = firstDataItem

    open fun isLastDataItem() = lastDataItem

    override fun setFirstItemData(isFirst: Boolean) {
        firstDataItem = isFirst
    }

    override fun setLastItemData(isLast: Boolean) {
        lastDataItem = isLast
    }

    /**
     * Tracking is one-shot: after trackImpression, shouldTrack stays false for this instance
     * whatever the position.
     */
    override fun shouldTrack() = !isTracked

    override fun trackImpression(position: Int) {
        isTracked = true
    }

}
