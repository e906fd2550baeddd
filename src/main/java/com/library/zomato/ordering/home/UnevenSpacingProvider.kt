/*
 * Supplies left and right item spacing to a RecyclerView decoration, only for positions the
 * predicate accepts. It works out whether the view starts or ends its grid row from its span
 * index, span size and the span count. When the layout is not a grid, it falls back to the first
 * and last adapter positions. The row's first item gets leftSpacing on its left. The last item
 * gets leftSpacing on its right, and all other items get rightSpacing on the right. Top and bottom
 * report Int.MIN_VALUE.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class UnevenSpacingProvider(
    private val leftSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
    private val rightSpacing: Int = 0,
    private val shouldApplyUnevenSpacing: (Int) -> Boolean
): ConfigurableSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val gridLayoutManager = parent.layoutManager as? GridLayoutManager
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
        val spanIndex = layoutParams?.spanIndex
        val spanSize = layoutParams?.spanSize

        val spanCount = gridLayoutManager?.spanCount
        // Without grid layout params, only position 0 counts as first in its row.
        val isFirstSpanInRow = spanIndex?.let { it == 0 } ?: (position == 0)
        // Example: spanCount 2, spanSize 1 and spanIndex 1 give 1 == 2 - 1, so the item is last.
        // If any of the three values is null, the check falls back to the final adapter position.
        val isLastSpanInRow = spanIndex?.let { i ->
            spanCount?.let { j->
                spanSize?.let { k->
                    i == j - k
                }
            }
        } ?: (position == (parent.adapter?.itemCount ?: 0) - 1)


        // When rightSpacing is 0, a middle item would get zero on both sides, so null is returned
        // for it instead.
        return if (shouldApplyUnevenSpacing.invoke(position) && (rightSpacing != 0 || isFirstSpanInRow || isLastSpanInRow)) {
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return if (isFirstSpanInRow) this@UnevenSpacingProvider.leftSpacing else 0
                }

                override val rightSpacing: Int get() {
                    // Both outer edges of the row get leftSpacing, so the row is padded the same
                    // at its start and end.
                    return if (isLastSpanInRow) this@UnevenSpacingProvider.leftSpacing else this@UnevenSpacingProvider.rightSpacing
                }

                override val bottomSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val topSpacing: Int get() {
                    return Int.MIN_VALUE
                }
            }
        } else {
            null
        }
    }
}
