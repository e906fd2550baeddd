/*
 * Recycler item for a horizontal row of list items with optional lead and trail filter button
 * states. It records its adapter position and whether it has already been tracked.
 */
package com.library.zomato.ordering.searchv14.data

import app.ui.rv.data.HorizontalListContainer
import app.ui.snippet.listener.PositionAware
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class HorizontalPillRvData(override val horizontalListItems: List<UniversalRvData>,
                                override val leadFilterButtonState: FilterObject.FilterButtonState?,
                                override val trailFilterButtonState: FilterObject.FilterButtonState?,
                                override val listType: String? = null) : LeadTrailFilterData, UniversalRvData, HorizontalListContainer, PositionAware {
    /**
     * Int.MIN_VALUE marks a position that has not been assigned yet.
     */
    override var position: Int = Int.MIN_VALUE
    /**
     * Starts false; being internal, only this module can set it.
     */
    internal var isTracked = false
}
