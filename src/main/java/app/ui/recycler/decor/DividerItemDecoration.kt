/*
 * Paints a colored rectangle behind each visible RecyclerView item, with the color chosen per
 * adapter position by a ColorProvider.
 */
package app.ui.recycler.decor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

open class DividerItemDecoration(val colorProvider: ColorProvider?) : RecyclerView.ItemDecoration() {
    interface ColorProvider {
        /**
         * Returning null leaves that position unpainted. Children that are being removed may
         * report RecyclerView.NO_POSITION here.
         */
        fun colorForPosition(position: Int): Int?
    }

    /**
     * Paint and bounds are reused for every child, and each is overwritten before its drawRect.
     */
    val paint = Paint()

    val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        var i = 0
        while (i < childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val color = colorProvider?.colorForPosition(position)
            if (color != null) {
                paint.color = color

                // The bounds include decorations and margins, so the rectangle fills the item's
                // whole slot.
                parent.getDecoratedBoundsWithMargins(child, bounds)
                canvas.drawRect(bounds, paint)
            }
            i++
        }
    }
}
