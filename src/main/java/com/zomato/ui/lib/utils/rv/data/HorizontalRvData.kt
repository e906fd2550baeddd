/*
 * Holds the mutable state of a horizontal rail shown as one row of a larger list: its child rows,
 * background, spacing, layout choice, snap helper, shared view pool and scroll target. It only
 * stores these values for whatever binds the rail.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.lib.data.ColorData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.PositionAware
import app.ui.rv.data.HorizontalListContainer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class HorizontalRvData(
    override var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData? = null,
    override var listType: String? = null,
    var snapHelperObject: SnapHelper? = null,
    var isDecorationAdded: Boolean? = true,
    var shouldAddDecoration: Boolean? = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var shouldUseStaggeredGridLayoutManager: Boolean = false,
    var totalStaggeredGridLayoutManagerSpan: Int =
        DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN,
    var scrollToPos: Int? = null,
    var scrollOffset: Int = 0,
    var shouldSaveScrollState: Boolean = false,
) : HorizontalListContainer,
    BackgroundColorItem,
    UniversalRvData,
    SpacingConfigurationHolder,
    PositionAware {

    companion object {
        /**
         * With one span, a staggered grid lays its items out in a single lane.
         */
        const val DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN = 1
    }

    var isTracked = false

    /**
     * A view pool that the rail's list shares with other rails, when set.
     */
    var pool: RecyclerView.RecycledViewPool? = null

    /**
     * Starts at Int.MIN_VALUE, which no real adapter index can equal.
     */
    override var position: Int = Int.MIN_VALUE
}
