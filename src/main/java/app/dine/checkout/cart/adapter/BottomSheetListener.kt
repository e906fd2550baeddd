/*
 * Sends the click action of a bottom sheet's result button to the view model of the fragment held
 * by the owning BottomSheetObserver; dismissal does nothing.
 */
package app.dine.checkout.cart.adapter

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

class BottomSheetListener(private val owner: BottomSheetObserver<*>, data: ZDineBottomSheetData) :
    DineBottomSheet.Listener {
    override fun onResult(result: ZDineBottomSheetData) {
        // A result without a button or click action is dropped.
        result.button?.clickAction?.let {
            val viewModel = owner.fragment.viewModel
            viewModel?.handleAction(it)
        }
    }

    override fun onDismiss() {}
}
