/*
 * Adds spacing around the items of a LinearLayoutManager list: full spacing at the two outer ends
 * and half spacing between neighbours, so two adjacent halves add up to one gap. Subclasses can
 * override the half spacing used for middle items and the side insets, but both overrides apply
 * only in vertical lists. Any other layout manager, or a missing one, matches no branch and leaves
 * the offsets that super set.
 */
package app.list.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class SpacingItemDecoration(val spacing: Int, val edgeSpacing: Int? = null) : RecyclerView.ItemDecoration() {

    open fun getHalfSpacing(parent: RecyclerView, position: Int): Int = spacing / 2
    open fun getEdgeSpacing(parent: RecyclerView, position: Int): Int?
    = edgeSpacing

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager as? LinearLayoutManager
        val itemPosition = parent.getChildAdapterPosition(view)
        when (layoutManager?.orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                // Position 0 is checked first, so in a one-item list that item gets full spacing
                // before it and half spacing after it.
                if (itemPosition == 0) {
                    outRect.left = spacing
                    outRect.right = spacing / 2
                } else if (parent.adapter != null && itemPosition == parent.adapter?.itemCount?.minus(1)) {
                    outRect.left = spacing / 2
                    outRect.right = spacing
                } else {
                    // Odd spacing rounds each half down; for example, a spacing of 5 gives 2 on
                    // each side, so the gap between items is 4.
                    outRect.left = spacing / 2
                    outRect.right = spacing / 2
                }
            }
            LinearLayoutManager.VERTICAL -> {
                if (itemPosition == 0) {
                    outRect.top = spacing
                    outRect.bottom = spacing / 2
                } else if (parent.adapter != null && itemPosition == parent.adapter?.itemCount?.minus(1)) {
                    outRect.top = spacing / 2
                    outRect.bottom = spacing
                } else {
                    // Only middle items use this override; a negative result leaves top and bottom
                    // at the zero that super set.
                    getHalfSpacing(parent, itemPosition).takeIf { it >= 0 }?.let { halfSpacing ->
                        outRect.top = halfSpacing
                        outRect.bottom = halfSpacing
                    }
                }

                // A null result or Int.MIN_VALUE leaves left and right at zero; edgeSpacing is
                // null by default.
                getEdgeSpacing(parent, itemPosition)
                    ?.takeIf { it != Int.MIN_VALUE }
                    ?.let { sideSpacing ->
                        outRect.left = sideSpacing
                        outRect.right = sideSpacing
                    }
            }
        }
    }
}
