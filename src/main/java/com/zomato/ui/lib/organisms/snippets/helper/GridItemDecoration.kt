/*
 * Adds horizontal spacing around grid items so that outer edges get the full spacing and the gap
 * between neighbouring columns adds up to it. Only items that shouldApplyOffset accepts, inside a
 * GridLayoutManager, are offset; the base call leaves top and bottom at zero.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R

/**
 * Custom ItemDecoration to handle spacing in a GridLayoutManager properly
 * @param spacing Spacing in pixels
 * @param shouldApplyOffset lambda to decide whether to apply offset to an item at given position
 * */
class GridItemDecoration(
    private val spacing: Int,
    private val shouldApplyOffset: (position: Int) -> Boolean = ALL
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, spacing: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side), shouldApplyOffset: (position: Int) -> Boolean = ALL) : this(spacing, shouldApplyOffset)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        val position = parent.getChildAdapterPosition(view)
        // The layout manager check comes before the cast below, so other layout managers never
        // reach it.
        if (!shouldApplyOffset(position) || layoutManager !is GridLayoutManager) {
            return
        }

        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val column = layoutParams.spanIndex
        val span = layoutParams.spanSize
        val columnCount = layoutManager.spanCount
        val orientation = layoutManager.orientation

        // Vertical example with spacing 16 and 2 columns: column 0 gets left 16 and right 8, and
        // column 1 gets left 8 and right 16, so each gap totals 16. Horizontal grids get only a
        // left offset equal to the spacing.
        val left = if (orientation == RecyclerView.VERTICAL) {
            ((1 - column.toDouble() / columnCount) * spacing).toInt()
        } else spacing
        val right = if (orientation == RecyclerView.VERTICAL) {
            ((column + span).toDouble() / columnCount * spacing).toInt()
        } else 0

        outRect.left = left
        outRect.right = right
    }

    companion object {
        val ALL: (Int) -> Boolean = { true }
    }
}
