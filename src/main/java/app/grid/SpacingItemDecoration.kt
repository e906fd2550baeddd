/*
 * Sets per-item offsets in a RecyclerView. The layout manager's orientation picks the scroll axis,
 * and an item from a GenericItemAdapter that implements SpacingConfiguration can override each
 * side. Along the scroll axis every item gets a trailing gap, and only the first item also gets a
 * leading one, so neighbours are one gap apart. Across the axis, a side is set only when the item
 * supplies it.
 */
package app.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.item.GenericItemAdapter
import app.ui.listing.SpacingConfiguration
import app.utils.ResourceHelper
import com.zomato.ui.android.R

class SpacingItemDecoration(private val spacing : Int = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With no layout manager, the offsets stay as the base call left them.
        val lm = parent.layoutManager ?: return
        val pos = parent.getChildAdapterPosition(view)
        // Any other layout manager is treated as vertical.
        val mode: Int = when (lm) {
            is GridLayoutManager -> lm.orientation
            is StaggeredGridLayoutManager -> lm.orientation
            is LinearLayoutManager -> lm.orientation
            else -> RecyclerView.VERTICAL
        }

        val adapter = (parent.adapter as? GenericItemAdapter<*>)
        // Null when the adapter is another type or the item is not a SpacingConfiguration. Then
        // the constructor spacing is used on the scroll axis and cross-axis sides are left alone.
        val spacingProvider : SpacingConfiguration? = adapter?.getItemOrNull(pos) as? SpacingConfiguration

        // Int.MIN_VALUE + 1 marks a side that has no spacing of its own
        when (mode) {
            // Example with spacing 24 and no configuration: position 0 gets left 24 and right 24,
            // and position 1 gets left 0 and right 24, so each gap is 24.
            RecyclerView.HORIZONTAL -> {
                outRect.right = spacingProvider?.takeIf { it.rightSpacing != Int.MIN_VALUE + 1 }?.rightSpacing
                    ?: spacing
                if (pos == 0)
                    outRect.left =
                        spacingProvider?.takeIf { it.leftSpacing != Int.MIN_VALUE + 1 }?.leftSpacing ?: spacing
                spacingProvider?.takeIf { it.topSpacing != Int.MIN_VALUE + 1 }?.let { outRect.top = it.topSpacing }
                spacingProvider?.takeIf { it.bottomSpacing != Int.MIN_VALUE + 1 }?.let { outRect.bottom = it.bottomSpacing }
            }
            RecyclerView.VERTICAL -> {
                outRect.bottom = spacingProvider?.takeIf { it.bottomSpacing != Int.MIN_VALUE + 1 }?.bottomSpacing
                    ?: spacing
                if (pos == 0)
                    outRect.top =
                        spacingProvider?.takeIf { it.topSpacing != Int.MIN_VALUE + 1 }?.topSpacing ?: spacing
                spacingProvider?.takeIf { it.leftSpacing != Int.MIN_VALUE + 1 }?.let { outRect.left = it.leftSpacing }
                spacingProvider?.takeIf { it.rightSpacing != Int.MIN_VALUE + 1 }?.let { outRect.right = it.rightSpacing }
            }
        }
    }
}
