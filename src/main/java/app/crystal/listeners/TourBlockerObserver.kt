/*
 * On any change, reads the view model's current blocker list and matches each blocker of type tour
 * against adapter items whose blocker id equals the blocker's config id. Each match is queued as
 * an index and blocker pair in the fragment's pending list, and the fragment is then asked to show
 * the next tour blocker.
 */
package app.crystal.listeners

import app.ui.snippet.contract.BlockerIdHolder
import app.util.OrderPreferences
import app.utils.Prefs
import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import androidx.lifecycle.Observer

class TourBlockerObserver(private val fragment: CrystalBottomSheetFragment) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        // The emitted value is ignored, because the blockers come from the view model's own
        // LiveData; a null list skips everything.
        val allBlockers = fragment.viewModel?.getBlockerItemsLiveData()?.value
        if (allBlockers != null) {
            // A null adapter returns before anything is queued or shown.
            val currentItems = fragment.adapter?.items ?: return
            // If the tour flow preference is already true, nothing is queued or shown.
            if (Prefs.getBoolean("is_tour_flow_initiated", false)) {
                return
            }
            // Queue each tour blocker together with the position of its item in the list
            allBlockers.forEach { blocker ->
                if (blocker.blockerConfig?.type == "tour") {
                    // A blocker whose id matches several items is queued once for each matching
                    // index, in list order.
                    currentItems.forEachIndexed { index, box ->
                        if (((box) as? BlockerIdHolder)?.blockerId == blocker.blockerConfig?.id) {
                            // A blocker whose id is among the selected filters is not queued;
                            // return@forEachIndexed only moves on to the next item.
                            if (OrderPreferences.getSelectedFilters().contains(blocker.blockerConfig?.id)) {
                                return@forEachIndexed
                            }
                            fragment.pendingBlockers?.add(Pair(index, blocker))
                        }
                    }
                }
            }
            // This runs even when no blocker was queued in this pass.
            fragment.showNextTourBlocker()
        }
    }
}
