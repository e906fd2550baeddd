/*
 * Bottom sheet callback that keeps the order fragment in step with the sheet. While the sheet
 * slides close to full expansion, it refreshes an expanded timeline snippet and relayouts the
 * child bottom sheet's list. On each state change, it forwards the state to the page actions'
 * timer and shows the top separator only when collapsed. Unless skipFlowUpdates is set, it also
 * ends the flow when the sheet is settling and sets a page index when it collapses.
 */
package app.crystal.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.android.separators.ZSeparator
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

class CrystalSheetCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val fragment: CrystalFragmentV2
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // A slideOffset of 0.95 means the sheet is at least 95% of the way from collapsed to
        // expanded; onSlide fires many times per drag, so this block can run repeatedly.
        if (slideOffset >= 0.95) {
            // Rebind Collapsed Snippet Here
            fragment?.takeIf { it.isAdded }?.let {
                val activity = it.activity ?: return@let
                // Skips all view work while the host activity is finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Only the first TimelineDataType1 in the adapter is considered; an index of
                    // -1 means there is none.
                    val index = fragment.adapter?.items?.indexOfFirst { it is TimelineDataType1 }
                    if (index != null && index != -1) {
                        val item = fragment.adapter?.getItemOrNull(index) as? TimelineDataType1
                        if (item?.isExpanded == true) {
                            // Notifies with the TimelineDataType1 companion as the payload, which
                            // the bound view can use for a partial update instead of a full
                            // rebind.
                            fragment.adapter?.notifyItemChanged(
                                index,
                                TimelineDataType1.Companion
                            )
                        }
                    }
                    // The child sheet is looked up by this tag in the fragment's child manager; a
                    // missing or differently typed fragment is skipped.
                    val bottomSheetFragment = fragment.childFragmentManager.findFragmentByTag(
                        "CrystalBottomSheetFragment"
                    ) as? CrystalBottomSheetFragmentV2

                    bottomSheetFragment?.view
                        ?.findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView)?.requestLayout()
                }
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Every new state reaches setTimerInterval first, including dragging and settling.
        fragment.orderPageActions?.setTimerInterval(newState)
        val separator = fragment.view?.findViewById<ZSeparator>(R.id.bottomsheet_top_separator)

        separator?.visibility = if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (newState == BottomSheetBehavior.STATE_SETTLING && !fragment.skipFlowUpdates) {
            fragment.orderPageActions?.finishFlow()
        }

        if (newState == BottomSheetBehavior.STATE_COLLAPSED && !fragment.skipFlowUpdates) {
            // behavior.peekHeight is passed as-is; when the peek height is automatic, this value
            // is PEEK_HEIGHT_AUTO (-1).
            fragment.orderPageActions?.setPageIndex(behavior.peekHeight)
        }
    }
}
