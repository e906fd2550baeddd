/*
 * Gives the item at adapter position 0 a left offset of spacing pixels.
 */
package app.ui.animation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FirstItemSpacingDecoration(var spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val decoration = parent.getItemDecorationAt(0)
        // Applies only while this instance sits at decoration index 0; any other instance leaves
        // the offsets unchanged.
        if (decoration == this && position == 0) {
            outRect.left = spacing
        }
    }
}
