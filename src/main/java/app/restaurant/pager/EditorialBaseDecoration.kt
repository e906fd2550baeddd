package app.restaurant.pager

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridSpacingDecoration

/**
 * Grid spacing decoration that paints a background color behind the items of each range in
 * [colorRanges] and adds [spacing] below the first item of each range.
 *
 * @param spacing - spacing passed on to the grid decoration.
 * @param innerSpacing - inner spacing passed on to the grid decoration.
 */
open class EditorialBaseDecoration(spacing: Int, innerSpacing: Int)
    : GridSpacingDecoration(spacing, innerSpacing) {

    val spacing: Int = spacing
    val paint = Paint()
    val bounds = Rect()
    /**
     * Ranges are inclusive; overlapping ranges pick whichever the hash map yields first.
     */
    var colorRanges: HashMap<IntRange, Int> = HashMap()

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val ranges: Set<IntRange> = colorRanges.keys
        for (each in ranges) {
            // Only the first item of each range gets the bottom spacing, which replaces any bottom
            // set by the grid decoration.
            if (each.first == position) {
                rect.bottom = spacing
                break
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // Paint each child whose adapter position lies in a range with that range's color.
        val childViewsSize = parent.childCount

        // The range is inclusive, so the last pass asks for the child at childCount.
        for (index in 0..childViewsSize) {
            val childAt = parent.getChildAt(index)
            val currentPosition = parent.getChildAdapterPosition(childAt)

            val set = colorRanges.entries
            for (each in set) {
                // The first matching range colors the child and the rest are skipped.
                if (each.key.first <= currentPosition && currentPosition <= each.key.last) {
                    paint.color = each.value
                    parent.getDecoratedBoundsWithMargins(childAt, bounds)
                    canvas.drawRect(bounds, paint)
                    break
                }
            }
        }
    }
}
