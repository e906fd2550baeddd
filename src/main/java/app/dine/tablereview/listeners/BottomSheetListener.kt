/*
 * Receives callbacks from the table review bottom sheet and sends the chosen button's action to
 * the fragment's view model.
 */
package app.dine.tablereview.listeners

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

/**
 * Call to action button
 */
class BottomSheetListener(private val owner: BottomSheetObserver<*>, data: ZDineBottomSheetData) :
    DineBottomSheet.Listener {

    /**
     * Dismissing the sheet sends nothing to the view model.
     */
    override fun onDismiss() {
    }

    override fun onResult(data: ZDineBottomSheetData) {
        // The result uses the data the sheet returns, and a button with no click action is
        // ignored.
        data.button?.clickAction?.let {
            owner.fragment.viewModel?.handleActionItem(it)
        }
    }
}
