/*
 * Turns scroll events into single-step indicator moves. It finds the snapped page and compares it
 * with the last page, which it keeps in indicator.shareClickListener.
 */
package f.b.b.a.a.a.c.r.overflow

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator

class PagerScrollListener(
    private val indicator: OverflowPagerIndicator,
    private val snapHelper: SnapHelper,
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val newPosition = recyclerView.getChildAdapterPosition(snapView)
        
        if (newPosition == RecyclerView.NO_POSITION) return
        
        // On the first snapped page the stored value is null, so the page is only recorded and
        // nothing moves.
        val lastPosition = indicator.shareClickListener ?: newPosition
        indicator.shareClickListener = newPosition
        
        if (lastPosition == newPosition) return
        
        // Each change of page gives one step, however far the page jumped; only forward steps also
        // update dotState.
        if (lastPosition < newPosition) {
            indicator.dotState?.advance()
            indicator.advance()
        } else {
            indicator.retreat()
        }
    }
}
