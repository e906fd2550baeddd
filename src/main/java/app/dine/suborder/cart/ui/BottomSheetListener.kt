/*
 * Receives results from the DineBottomSheet that BottomSheetObserver opens and forwards the sheet
 * button's click action to the fragment's view model.
 */
package app.dine.suborder.cart.ui

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

class BottomSheetListener(
    val observer: BottomSheetObserver<*>,
    data: ZDineBottomSheetData
) : DineBottomSheet.Listener {
    /**
     * Reads the data passed to onResult, not the constructor's; with no button, no click action or
     * no view model nothing happens.
     */
    override fun onResult(data: ZDineBottomSheetData) {
        data.button?.clickAction?.let {
            observer.fragment.viewModel?.handleActionItem(it)
        }
    }

    override fun onDismiss() {}
}
