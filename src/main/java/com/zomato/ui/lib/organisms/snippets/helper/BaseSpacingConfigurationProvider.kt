/*
 * Computes the four spacing values that a RecyclerView decoration applies around one item, built
 * from position-based callbacks passed to the constructor. getSpacingConfiguration reads the
 * parent's layout manager. For a grid or staggered grid it derives span index, span size, span
 * count and orientation, then runs one local lambda that writes four local spacing variables. Any
 * side that no branch sets stays Int.MIN_VALUE, and for any other layout manager all four sides
 * do. The values are returned as a fixed SpacingConfiguration snapshot.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.state.AppBridgeHolder
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Every callback receives the adapter position, except the two holder callbacks. When a nullable
 * callback is null, its side either falls back to betweenSpacing or is left unset.
 */
open class BaseSpacingConfigurationProvider(
    val betweenSpacing: (position: Int) -> Int,
    val shouldApplyOffset: (position: Int) -> Boolean = ALL,
    val shouldApplyTopPadding: ((position: Int) -> Boolean)? = null,
    val shouldApplyBottomPadding: ((position: Int) -> Boolean)? = null,
    val conditionalBottomSpacing: ((position: Int) -> Int?)? = null,
    val conditionalTopSpacing: ((position: Int) -> Int?)? = null,
    val staggeredGridViewSpanSizeProvider: (position: Int) -> Int = { DEFAULT_STAGGERED_GRID_VIEW_SPAN_SIZE },
    val applyOffsetOnVH: ((holder: RecyclerView.ViewHolder) -> Boolean)? = null,
    val bottomPaddingForRow: ((
        cellPos: Int,
        currentCellPositionWithinRow: Int,
        lastCellPositionWithinRow: Int,
        bottomSpacing: (cellPos: Int) -> Int
    ) -> Int?)? = null,
    val conditionalEdgeSpacing: ((
        cellPos: Int,
        currentCellPositionWithinRow: Int,
        spanSize: Int,
        maxNumberOfCellsFitsInRow: Int,
        isVerticalOrientation: Boolean
    ) -> Pair<Int, Int>?)? = null,
    val orientationHorizontalConditionalTopSpacing: ((
        cellPos: Int
    ) -> Int?)? = null,
    val conditionBottomSpacingOnVH: ((holder: RecyclerView.ViewHolder) -> Int?)? = null
) : ConfigurableSpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        // Int.MIN_VALUE marks a side that has not been set; the applySpacing closure below
        // reassigns these vars in place.
        var bottomSpacing = Int.MIN_VALUE
        var leftSpacing = Int.MIN_VALUE
        var rightSpacing = Int.MIN_VALUE
        var topSpacing = Int.MIN_VALUE
        val lM: RecyclerView.LayoutManager? = parent.layoutManager
        val viewHolder = parent.getChildViewHolder(view)
        // Without an adapter position, the view holder decides whether the offset applies
        val applyOffset: Boolean = if (position != RecyclerView.NO_POSITION) {
            shouldApplyOffset(position)
        } else {
            try {
                // If applyOffsetOnVH is null, shouldApplyOffset is called with NO_POSITION itself.
                // An IllegalArgumentException from the holder callback is reported and the same
                // fallback is used.
                applyOffsetOnVH?.invoke(viewHolder) ?: shouldApplyOffset(position)
            } catch (e: IllegalArgumentException) {
                AppBridgeHolder.bridge?.reportError(e)
                shouldApplyOffset(position)
            }
        }

        val applySpacing: (
            spanIndex: Int,
            spanSize: Int,
            maxNumberOfCellsFitsInRow: Int,
            isVerticalOrientation: Boolean
        ) -> Unit = { spanIndex, spanSize, maxNumberOfCellsFitsInRow, isVerticalOrientation ->

            if (applyOffset) {
                // In vertical grids the gap is split by column, so inner gaps total one
                // betweenSpacing. For example, with spacing 12 and 3 spans, span 0 gives left 12
                // and right 4, span 1 gives 8 and 8, and span 2 gives 4 and 12. toInt truncates
                // any fraction. Horizontal layouts put the whole gap on the left.
                leftSpacing = if (isVerticalOrientation) {
                    (betweenSpacing(position) * (1 - (spanIndex.toDouble() / maxNumberOfCellsFitsInRow))).toInt()
                } else {
                    betweenSpacing(position)
                }
                rightSpacing = if (isVerticalOrientation) {
                    (betweenSpacing(position) * ((spanIndex.toDouble() + spanSize) / maxNumberOfCellsFitsInRow)).toInt()
                } else {
                    0
                }
                val spacingPair: Pair<Int, Int>? = conditionalEdgeSpacing?.invoke(
                    position,
                    spanIndex,
                    spanSize,
                    maxNumberOfCellsFitsInRow,
                    isVerticalOrientation
                )
                // A non-null pair replaces both edges at once; a null pair keeps the computed
                // ones.
                leftSpacing = spacingPair?.first ?: leftSpacing
                rightSpacing = spacingPair?.second ?: rightSpacing
            }

            if (isVerticalOrientation) {
                // Top spacing is set only when shouldApplyTopPadding exists and returns true;
                // otherwise it keeps its previous value.
                topSpacing = if (shouldApplyTopPadding?.invoke(position) == true) {
                    conditionalTopSpacing?.invoke(position) ?: betweenSpacing(position)
                } else {
                    topSpacing
                }
            } else {
                // Horizontal layouts use a separate top callback, and a null result leaves the top
                // unset.
                topSpacing = orientationHorizontalConditionalTopSpacing?.invoke(position) ?: topSpacing
            }

            bottomSpacing = if (shouldApplyBottomPadding?.invoke(position) == null || shouldApplyBottomPadding?.invoke(position) == true) {
                // Bottom spacing applies when shouldApplyBottomPadding is null or returns true;
                // the callback may be invoked twice. For example, with 4 spans, position 9 at
                // spanIndex 1 with spanSize 1 reports 9 + 3 - 1 = 11 as the row's last cell.
                val bottomSpacingForCellLambda: (cellPos: Int) -> Int = {
                    conditionalBottomSpacing?.invoke(it) ?: betweenSpacing(it)
                }
                // The third argument is the position of the last cell in the current row
                bottomPaddingForRow?.invoke(
                    position,
                    spanIndex,
                    (position + ((maxNumberOfCellsFitsInRow - spanIndex) / spanSize) - 1),
                    bottomSpacingForCellLambda
                ) ?: bottomSpacingForCellLambda.invoke(position)
            } else {
                bottomSpacing
            }

            if (position == RecyclerView.NO_POSITION) {
                // Only for holders without an adapter position can this callback override the
                // bottom value.
                bottomSpacing = conditionBottomSpacingOnVH?.invoke(viewHolder) ?: bottomSpacing
            }
        }

        // Each branch casts the view's layoutParams to that manager's LayoutParams type before
        // reading the span index.
        if (lM is GridLayoutManager) {
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = layoutParams.spanIndex
            val spanSize = layoutParams.spanSize
            val maxNumberOfCellsFitsInRow = lM.spanCount
            val isVerticalOrientation = lM.orientation == RecyclerView.VERTICAL
            applySpacing(spanIndex, spanSize, maxNumberOfCellsFitsInRow, isVerticalOrientation)
        } else if (lM is StaggeredGridLayoutManager) {
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val spanIndex = layoutParams.spanIndex
            // Staggered layout params supply no span size here, so it comes from the provider,
            // which defaults to 1.
            val spanSize: Int = staggeredGridViewSpanSizeProvider(position)
            val maxNumberOfCellsFitsInRow = lM.spanCount
            val isVerticalOrientation = lM.orientation == RecyclerView.VERTICAL
            applySpacing(spanIndex, spanSize, maxNumberOfCellsFitsInRow, isVerticalOrientation)
        }

        // Copied out so the object's properties, which share these names, read the computed values.
        val bottom = bottomSpacing
        val left = leftSpacing
        val right = rightSpacing
        val top = topSpacing
        return object : SpacingConfiguration {
            override val bottomSpacing: Int get() {
                return bottom
            }

            override val leftSpacing: Int get() {
                return left
            }

            override val rightSpacing: Int get() {
                return right
            }

            override val topSpacing: Int get() {
                return top
            }
        }
    }

    companion object {
        /**
         * Default for shouldApplyOffset, so offsets apply at every position unless a caller
         * restricts them.
         */
        private val ALL: ((Int) -> Boolean) = { true }
        const val DEFAULT_STAGGERED_GRID_VIEW_SPAN_SIZE = 1
    }
}
