/*
 * Runs deferred scroll work on a MenuTabFragment's main RecyclerView for a recommended item. Mode
 * 0 brings the row just before the recommended position into view: it jumps first when that row is
 * far away, then smooth-scrolls with the fragment's smoothScroller. Mode 1 looks up the holder two
 * rows after the recommended position. If that holder's item view is a RecyclerView, mode 1 gives
 * it a SmoothLinearSnapHelper.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import ui.rv.snap.SmoothLinearSnapHelper

class RecommendedItemScrollRunnable(
    val kind: Int,
    val target: Any,
    val data: Any?
) : Runnable {

    override fun run() {
        if (kind == 0) {
            // Scroll to the item just before the recommended one: jump close first
            // when it is far away, then smooth-scroll to it
            val frag = target as MenuTabFragment
            val recyclerView = frag.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
            recyclerView?.let {
                // This local shadows the field, so from here on target is the row before the
                // recommended item. Position 0 gives -1, which the range check below rejects.
                val target = ((data as RecommendedItemScrollData).position) - 1
                val llm = it.layoutManager as LinearLayoutManager
                val first = llm.findFirstVisibleItemPosition()
                // For example, with the first visible row at 40 and target 5, the gap is 35. The
                // list jumps to row 15, and the smooth scroll then covers only the last ten rows.
                if (Math.abs(first - target) > 10) {
                    val direct = if (first > target) target + 10 else target - 10
                    it.scrollToPosition(direct)
                }
                // The target is set on the shared scroller even when the bounds check below then
                // skips the scroll.
                frag.smoothScroller.setTargetPosition(target)
                val adapter = frag.menuAdapter
                // A null adapter counts as zero items, so no smooth scroll starts.
                if (target >= 0 && target < (adapter?.itemCount ?: 0)) {
                    val llmScroll = it.layoutManager
                    if (llmScroll != null) {
                        (llmScroll as LinearLayoutManager).startSmoothScroll(frag.smoothScroller)
                    }
                }
            }
        } else if (kind == 1) {
            // Attach SmoothLinearSnapHelper to the recommended item's child RecyclerView
            val frag = target as MenuTabFragment
            val recyclerView = frag.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
            val item = recyclerView?.findViewHolderForAdapterPosition(
                ((data as RecommendedItemScrollData).position) + 2
            )
            if (item?.itemView is RecyclerView) {
                (item.itemView as RecyclerView).setOnFlingListener(null)
            }
            // The safe cast passes null when there is no holder or its view is not a RecyclerView.
            SmoothLinearSnapHelper().attachToRecyclerView(item?.itemView as? RecyclerView)
        } else {
            throw NullPointerException()
        }
    }
}
