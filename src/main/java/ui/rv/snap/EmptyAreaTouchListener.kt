/*
 * Item touch listener for a list whose layout attributes declare horizontal orientation. It claims
 * a down event that lands on empty space, with no child under it, and lets the parent intercept
 * touches again.
 */
package ui.rv.snap

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.SushiRecyclerView

class EmptyAreaTouchListener(private val recyclerView: SushiRecyclerView) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Orientation is read from the view's XML layout attributes on every event, not from its
        // current layout manager.
        val layout = RecyclerView.LayoutManager.getProperties(recyclerView.ctx,
                recyclerView.attrs, recyclerView.defStyleAttr, 0)
        if (layout.orientation == RecyclerView.HORIZONTAL && rv.findChildViewUnder(e.x, e.y) == null
                && e.action == MotionEvent.ACTION_DOWN) {
            val recyclerViewParent = rv.parent
            recyclerViewParent.requestDisallowInterceptTouchEvent(false)
            // Claiming the event sends the rest of this gesture to onTouchEvent here, which
            // ignores it.
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

}
