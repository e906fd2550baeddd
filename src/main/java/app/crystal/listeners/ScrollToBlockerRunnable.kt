/*
 * Scrolls the bottom sheet's list to a blocker's item, then posts a closure that receives the
 * fragment, the blocker and the position. The closure runs on the fragment's handler half a second
 * after the scroll request.
 */
package app.crystal.listeners

import androidx.recyclerview.widget.RecyclerView
import app.utils.Prefs
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragmentGetRecyclerViewRunnableClosure
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class ScrollToBlockerRunnable(
    private val fragment: CrystalBottomSheetFragment,
    private val position: Int,
    offset: Int,
    private val blockerItem: BlockerItemData,
    delay: Long,
) : Runnable {

    override fun run() {
        // Runs only while the is_tour_flow_initiated preference is true; because the default is
        // false, an unset preference means nothing happens.
        if (!Prefs.getBoolean("is_tour_flow_initiated", false)) {
            return
        }
        // Scroll the blocker's item into view, then show the blocker shortly after
        (
                fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)
                    ?.layoutManager as? SpanLayoutConfigGridLayoutManager
                )
            ?.scrollToPositionWithOffset(position, 50)
        // The scroll is skipped when the list's layout manager is not a
        // SpanLayoutConfigGridLayoutManager, but the closure is still posted 500 ms later; the
        // scroll offset is always 50 regardless of the offset argument.
        fragment.handler.postDelayed(
            CrystalBottomSheetFragmentGetRecyclerViewRunnableClosure(fragment, blockerItem, position),
            500L
        )
    }
}
