/*
 * Colors each visible RecyclerView child by setting the child's own background from the
 * ColorProvider, instead of drawing rectangles.
 */
package app.ui.recycler.decor

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChildBackgroundColorDecoration(val backgroundColorProvider: DividerItemDecoration.ColorProvider?) : DividerItemDecoration(backgroundColorProvider) {

    /**
     * super is not called, so the parent's rectangles are never drawn. The index reaches
     * childCount, where getChildAt gives null and the safe calls skip it. A null color leaves the
     * view's current background as it was.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var i = 0
        val childCount = parent.childCount
        // Colors the child views themselves instead of drawing behind them
        while (i <= childCount) {
            val view: View? = parent.getChildAt(i)
            val position = view?.let { parent.getChildAdapterPosition(it) }

            val color = position?.let { backgroundColorProvider?.colorForPosition(it) }
            if (color != null) {
                view.setBackgroundColor(color)
            }
            i++
        }
    }
}
