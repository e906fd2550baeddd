/*
 * Refreshes the takeaway row in the menu tab's list with the current stepper state, then clears
 * that state.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuData
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuPayload
import com.library.zomato.ordering.menucart.views.MenuTabFragment

class TakeawayOnMenuRunnable(
    val tabFragment: MenuTabFragment
) : Runnable {

    override fun run() {
        val adapter = tabFragment.menuAdapter
        val items = adapter?.items
        var index: Int? = null
        if (adapter != null) {
            // indexOfFirst gives -1 when there is no takeaway item, and takeIf turns that into
            // null. For items [A, takeaway, B] the index is 1.
            index = items?.indexOfFirst { it is TakeawayOnMenuData }?.takeIf { it >= 0 }
        }
        if (index != null) {
            // With no view model or stepper state the payload is null, which RecyclerView treats
            // as a full rebind.
            tabFragment.menuAdapter?.notifyItemChanged(
                index,
                tabFragment.viewModel?.let { viewModel ->
                    viewModel
                        .currentStepperState?.first
                        ?.let {
                            TakeawayOnMenuPayload(it)
                        }
                })
        }

        // This runs even when no row was found.
        tabFragment.viewModel?.updateStepperState(null to false)
    }

}
