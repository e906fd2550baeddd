/*
 * When blocker data changes and the tour has not yet started, queues every adapter position that
 * shows a tour blocker, then asks the bottom sheet to show the next tour step.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import app.ui.snippet.contract.BlockerIdHolder
import app.util.OrderPreferences
import app.utils.Prefs
import androidx.lifecycle.Observer

class TourBlockerObserver<T>(
    private val bottomSheetFragment: CrystalBottomSheetFragmentV2
) : Observer<T> {
    override fun onChanged(o: T) {
        val dataSet = o as List<BlockerItemData>?
        val viewModel = bottomSheetFragment.viewModel ?: return
        // Blockers are read from the view model's current blockerItems value rather than from the
        // emitted list; a null value stops here.
        val blockerItemDataList = viewModel.blockerItems.value ?: return

        val adapter = bottomSheetFragment.adapter ?: return
        adapter.items ?: return

        // Once the tour flow is marked initiated, nothing is queued and no step is shown.
        if (Prefs.getBoolean("is_tour_flow_initiated", false)) {
            return
        }

        blockerItemDataList.forEach { item ->
            if (item.blockerConfig?.type == "tour") {

                // Queue every adapter position whose blocker id matches this tour blocker and is not already recorded
                adapter.items?.forEachIndexed { index, any ->
                    if ((any as? BlockerIdHolder)?.blockerId == item.blockerConfig?.id
                        && !OrderPreferences.getSelectedFilters().contains(item.blockerConfig?.id)) {
                        // Each entry pairs an adapter index with its blocker: two rows carrying id
                        // X and one tour blocker with id X add two entries.
                        bottomSheetFragment.blockerQueue?.add(Pair(index, item))
                    }
                }
            }
        }
        // Called even when this pass queued nothing.
        bottomSheetFragment.showNextTourStep()
    }
}
