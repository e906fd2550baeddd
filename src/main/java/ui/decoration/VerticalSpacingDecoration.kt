/*
 * Sets RecyclerView item offsets for five view types. Each one starts from the grid decoration's
 * offsets and then sets the bottom from sideSpacing. Items of other view types, or in a list with
 * no adapter, keep the offsets they were given.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridSpacingDecoration

class VerticalSpacingDecoration(spacing: Int) : GridSpacingDecoration(spacing, spacing / 2){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // With no adapter this is null, so no branch matches.
        val viewType = parent.adapter?.getItemViewType(pos)
        // Only these view types get offsets; 561 gets half the bottom spacing
        if (viewType == 531) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = sideSpacing
        } else if (viewType == 532) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = sideSpacing
        } else if (viewType == 530) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = sideSpacing
        }else if (viewType == 561) {
            super.getItemOffsets(outRect, view, parent, state)
            // Integer division rounds down, so a sideSpacing of 8 gives a bottom of 4 and 7 gives
            // 3.
            outRect.bottom = sideSpacing/2
        }else if (viewType == 126) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = sideSpacing
        }
    }

}
