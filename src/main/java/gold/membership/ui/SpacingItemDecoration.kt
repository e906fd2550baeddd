/*
 * Sets the offsets around each list item by its adapter position. The first item has no top gap
 * and a full bottom gap. The last has half a gap on top and a full one below. Every other item has
 * half a gap on both top and bottom. All but the first also get side insets.
 */
package gold.membership.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With spacing 16, two middle neighbours each add 8, which gives a 16 gap between them.
        // The first branch is checked first, so a one-item list uses the first-item offsets.
        when (val position = parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = 0
                outRect.bottom = spacing
            }
            parent.adapter?.itemCount?.minus(1) -> {
                outRect.top = spacing / 2
                outRect.bottom = spacing
                outRect.left = spacing
                outRect.right = spacing

            }
            else -> {
                outRect.top = spacing / 2
                outRect.bottom = spacing / 2
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }
}
