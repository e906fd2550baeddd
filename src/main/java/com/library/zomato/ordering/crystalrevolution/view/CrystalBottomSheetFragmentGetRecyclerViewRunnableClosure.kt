/*
 * Runs one step of a sequential tour over the fragment's RecyclerView for the blocker at a given
 * adapter position. If the blocker's id is already in the stored selected_filters set, it skips
 * straight to the next blocker. Otherwise it stores the id so the blocker is not shown twice,
 * tracks the event and anchors a tour popup to that row. The popup's Next action calls back into
 * showNextTourBlocker, which chains the steps in order.
 */
package com.library.zomato.ordering.crystalrevolution.view

import androidx.recyclerview.widget.RecyclerView
import app.utils.Prefs
import app.util.OrderPreferences
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.zomato.ui.android.tour.models.TourData
import java.lang.ref.WeakReference

class CrystalBottomSheetFragmentGetRecyclerViewRunnableClosure(@JvmField val fragment: CrystalBottomSheetFragment, @JvmField val blockerItem: BlockerItemData, @JvmField val position: Int) : Runnable{
        override fun run() {
            // Does nothing unless the tour flow flag was set earlier; a missing key counts as
            // false.
            if (!Prefs.getBoolean("is_tour_flow_initiated", false))
                return

            val selectedFilters = OrderPreferences.getSelectedFilters() as HashSet<String?>
            if (selectedFilters.contains(blockerItem.blockerConfig?.id)) {
                fragment.showNextTourBlocker()
                return
            }

            // The stored set is read again before the current blocker id is added
            val updatedFilters = OrderPreferences.getSelectedFilters() as HashSet<String?>
            updatedFilters.add(blockerItem.blockerConfig?.id)
            Prefs.putStringSet2("selected_filters", updatedFilters)

            (blockerItem.blockerData as? TourData)?.let {
                fragment.viewModel?.trackEvent(it)
            }

            val rv = fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)
            // This is null when the row at this position is not currently bound, and then no popup
            // is shown and the chain stops here.
            val viewAtThatPosition = rv?.findViewHolderForAdapterPosition(position)?.itemView
            viewAtThatPosition?.let {
                fragment.activity?.apply {
                    // The popup is attached only to a live activity; its two callbacks either
                    // advance to the next blocker or reset the tour state.
                    if (!isFinishing and !isDestroyed)
                        fragment.crystalTourHelper.showTour(this,
                                WeakReference(it),
                                (blockerItem.blockerData as? TourData)?.title?.text ?: "",
                                (blockerItem.blockerData as? TourData)?.subtitle1?.text ?: "",
                                R.string.next,
                                { fragment.showNextTourBlocker() },
                                { fragment.resetTourState() })
                }
            }
        }
    }
