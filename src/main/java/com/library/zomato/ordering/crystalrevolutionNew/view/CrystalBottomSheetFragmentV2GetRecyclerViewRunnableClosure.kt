/*
 * Shows a blocker's tour step, anchored to the row at a given adapter position, once per blocker
 * id. A new id is saved to the stored set and its tour data is tracked. The tour's next and close
 * callbacks then lead to showNextTourStep and resetTour. An id that is already stored skips
 * straight to showNextTourStep.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import app.util.OrderPreferences
import app.utils.Prefs
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import java.lang.ref.WeakReference

class CrystalBottomSheetFragmentV2GetRecyclerViewRunnableClosure(
    private val fragment: CrystalBottomSheetFragmentV2,
    private val blockerItem: BlockerItemData,
    private val position: Int
) : Runnable {

    override fun run() {

        // If the tour flag is not set, the method returns without showing anything or advancing
        // the tour.
        if (!Prefs.getBoolean(
                "is_tour_flow_initiated",
                false
            )
        ) return

        // A blocker's tour is shown only once; its id is remembered in the stored set.
        if (!OrderPreferences.getSelectedFilters().contains(blockerItem.blockerConfig?.id)) {

            // The id is added and saved before the tour appears, so a later run for the same
            // blocker goes straight to the next step.
            val selectedFilters = OrderPreferences.getSelectedFilters().apply {
                add(blockerItem.blockerConfig?.id)
            }

            Prefs.putStringSet2("selected_filters", selectedFilters)

            (blockerItem.blockerData as? TourData)?.let {
                fragment.viewModel?.trackEvent(it)
            }

            // If the fragment has no view, or the row at this position has no bound view holder,
            // nothing is shown and the tour does not advance.
            val recyclerView =
                fragment.view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)
                    ?.findViewHolderForAdapterPosition(position)?.itemView

            if (recyclerView != null) {

                val activity = fragment.activity?.let { if (!it.isFinishing and !it.isDestroyed) it else null }

                activity?.let {

                    fragment.crystalTourHelper.showTour(
                        it,
                        WeakReference(recyclerView),
                        (blockerItem.blockerData as? TourData)?.title?.text ?: "",
                        (blockerItem.blockerData as? TourData)?.subtitle1?.text ?: "",
                        R.string.next,
                        {
                            fragment.showNextTourStep()
                        }, {
                            fragment.resetTour()
                        }
                    )
                }
            }
        } else {
            fragment.showNextTourStep()
        }
    }
}
