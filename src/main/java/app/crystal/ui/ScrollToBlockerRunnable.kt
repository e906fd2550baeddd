/*
 * Runnable for the tour flow. It scrolls the bottom sheet list to a blocker's position, then
 * schedules a follow-up closure on the fragment's handler 500 ms later.
 */
package app.crystal.ui

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2GetRecyclerViewRunnableClosure
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import app.utils.Prefs

class ScrollToBlockerRunnable(
    private val bottomSheetFragment: CrystalBottomSheetFragmentV2,
    private val position: Int,
    tryCount: Int,
    private val blockerItem: BlockerItemData,
    delayMillis: Long
) : Runnable {
    override fun run() {
        // Does nothing unless the tour flow preference is true.
        if (!Prefs.getBoolean("is_tour_flow_initiated", false)) {
            return
        }
        // If the view is gone by the time this runs, no scroll happens, but the follow-up is still
        // posted.
        val recyclerView = bottomSheetFragment.view
            ?.findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)

        // scroll recycler to position which he wants to highlight
        recyclerView?.layoutManager?.let { if (it is SpanLayoutConfigGridLayoutManager) it.scrollToPositionWithOffset(position, 50) }

        // The closure receives the same fragment, blocker and position, so it works on the row
        // this runnable just scrolled to.
        bottomSheetFragment.handler.postDelayed(
            CrystalBottomSheetFragmentV2GetRecyclerViewRunnableClosure(
                bottomSheetFragment,
                blockerItem,
                position
            ), 500
        )
    }
}
