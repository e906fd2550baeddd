package unnamed

import android.view.View
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment

/**
 * The repeat sheet's two buttons: 0 (left) adds a new customisation, which the view model hands
 * to the customisation sheet; 1 (right) repeats the item's last customisation in the cart. Either
 * closes the sheet.
 */
class RepeatCustomisationClickListener(
    private val which: Int,
    private val fragment: RepeatCustomisationFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel ?: return
        if (which == 0) {
            viewModel.validateSelection(0, null, null)
        } else {
            fragment.presenter?.getCartRepo()
                ?.getLastUsedCustomisationInCart(fragment.customizationHelperData.itemId)
                ?.let { viewModel.onItemIncremented(it, it.quantity + 1) }
        }
        fragment.requestDismiss()
    }
}
