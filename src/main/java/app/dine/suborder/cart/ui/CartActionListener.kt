/*
 * Routes taps on the special-instruction row's header and cross straight to the fragment's view
 * model, and drops them while that view model is null.
 */
package app.dine.suborder.cart.ui

import app.cart.billing.holders.SpecialInstructionViewHolder
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment

class CartActionListener(
    private val fragment: DineSuborderCartFragment
) : SpecialInstructionViewHolder.InstructionActionListener {
    override fun onHeaderClicked() {
        fragment.viewModel?.handleInstructionHeaderClick()
    }

    override fun onCrossClicked() {
        fragment.viewModel?.handleInstructionCrossClick()
    }
}
